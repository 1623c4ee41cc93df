/*
 * True when the entity's attached ScarfSlot stack holds air, meaning no scarf item is set; a null
 * entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowScarfThingsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ScarfSlot).getItem() == Blocks.AIR
				.asItem();
	}
}
