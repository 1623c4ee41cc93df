package net.talronia.deltacombat.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * DEFEND keeps the turn, as the dodge does (Finger4Act refuses a dodge while defending, so both
 * happen in one turn). DefendingOnEffectActiveTick clears IsDefending and the effect once Turn
 * passes SavedTurn + 1, i.e. when the turn comes back after the opponent's move.
 */
public class DefendButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !PlayerCanActProcedure.execute(entity))
			return;
		ResetOptionsProcedure.execute(world, x, y, z, entity);
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// A cooldown of 3 makes the finger handlers ignore presses until it falls to 0 or below.
		_vars.ButtonPushCooldown = 3;
		_vars.IsDefending = true;
		_vars.SavedTurn = _vars.Turn;
		_vars.DEFParticleTimer = 9;
		_vars.Message = _vars.DisplayNameForPlayer + " is defending";
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
		// The 99999-tick duration only keeps the effect from timing out on its own; the turn check
		// removes it. The effect is added on the server only.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.DEFENDING, 99999, 0, false, false));
	}
}
