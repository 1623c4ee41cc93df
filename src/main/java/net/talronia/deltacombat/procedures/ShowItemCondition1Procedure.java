package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Checks Item2 despite the class name. Returns true for any item other than air.
 */
public class ShowItemCondition1Procedure { public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item2).getItem() != Blocks.AIR.asItem();
	} }
