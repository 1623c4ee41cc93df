package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class EnergyBeamFirstStageConditionsOpponentProcedure {
	/**
	 * EnergyBeamFirstStageConditions applied to the opponent, which must be a player near x, y, z.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		// A missing or non-player opponent fails instanceof and gives false. The stage check then
		// reads the opponent's own variables.
		return OpponentModelProcedure.execute(world, x, y, z, entity) instanceof Player _opponent && EnergyBeamFirstStageConditionsProcedure.execute(_opponent);
	}
}
