/*
 * True when the entity's attached Item2 stack holds air, meaning the slot is empty; a null entity
 * gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowNone1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item2).getItem() == Blocks.AIR.asItem();
	}
}
