package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Returns true when Item2 holds any item other than air.
 */
public class ShowItemCondition2Procedure { public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An empty ItemStack reports air as its item, so an empty Item2 also gives false.
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item2).getItem() != Blocks.AIR.asItem();
	} }
