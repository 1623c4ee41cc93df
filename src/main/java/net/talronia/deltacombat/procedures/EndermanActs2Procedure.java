/*
 * Applies the enderman stare act: it snapshots the acting entity's health, shows a message, starts
 * the stare timer, paralyses the entity and plays the stare sound. It then hands the turn over
 * through ChangeTurnWithMonsterProcedure. Each synced variable is synced right after it is
 * written, and the turn change is called last, after every timer and effect is in place.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EndermanActs2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Before and after health are both set to the current health, so they start equal; a
			// non-living entity stores -1 in each.
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Message = "The enderman stares at you... you can't move";
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// 3 * 20 ticks is 60, three seconds at the game's 20 ticks per second.
			_vars.ShowTextTimer = 3 * 20;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.EndermanStareOpponentTimer = 3 * 3;
			_vars.syncPlayerVariables(entity);
		}
		// A two-turn spell doubles the delay before the turn changes, 10 instead of 5.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TwoTurnsSpell) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 10;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 5;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Effects are added only on the server. WAIT_STOOOP lasts 60 ticks, the same as
		// ShowTextTimer, and its ambient and visible flags are both false, so it shows no
		// particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 60, 0, false, false));
		// Records the Turn value at the moment paralysis starts, before the turn change below
		// alters it.
		entity.getPersistentData().putDouble("SavedTurnParalisis", entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Turn);
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.PARALIZED, 9999, 0, false, false));
		// On the server, the null player makes the sound reach every nearby player; on the client,
		// it plays locally only.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.stare")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.stare")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		ChangeTurnWithMonsterProcedure.execute(entity);
	}
}
