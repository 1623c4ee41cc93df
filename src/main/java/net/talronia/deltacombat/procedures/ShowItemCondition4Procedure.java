/*
 * Returns true when the Item4 player variable holds any item other than air. An empty stack
 * reports air as its item, so it gives false, as does a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowItemCondition4Procedure { public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item4).getItem() != Blocks.AIR.asItem();
	} }
