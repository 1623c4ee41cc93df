/*
 * True when the entity's attached RingSlot stack holds air, meaning no ring item is set; a null
 * entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowRingThingsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RingSlot).getItem() == Blocks.AIR.asItem();
	}
}
