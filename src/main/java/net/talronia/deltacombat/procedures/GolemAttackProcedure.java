/*
 * Runs one golem attack on an entity. It records the entity's health, lets the nearby entity whose
 * UUID matches the stored Opponent hurt it, and then writes a damage message, particle and text
 * timers and a turn delay to the synced player variables. Unless the entity is both dodging and
 * defending, it is also paralyzed and takes a further fixed hit. A crit sound plays, and the turn
 * is passed on through ChangeTurnWithMonsterProcedure.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class GolemAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Health is recorded before any damage so the message below can report the difference;
			// a non-living entity stores -1.
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// Searches a box reaching 2 blocks in each direction from (x, y, z), nearest first. If
			// no entity there matches Opponent, no damage is dealt and the message reports 0.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((entityiterator.getStringUUID()).equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					// The opponent is the damage source and deals 80% of O_atk before any
					// reduction applied by hurt. For example, O_atk 10 gives 10 - 2 = 8.
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator), (float) ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).O_atk - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).O_atk * 0.2));
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.OFF_HAND, true);
				}
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// This is taken right after the first hit, so the extra 4 damage dealt further down is
			// not counted in the message.
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// The absolute difference is rounded. For example, 20 before and 12.5 after gives 7.5,
			// which rounds to 8.
			_vars.Message = (("The golem slams its arms dealing " + Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking)) + " ") + "damage");
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ImpactParticleOpponent = 8;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60;
			_vars.syncPlayerVariables(entity);
		}
		// A two-turn spell waits 10 before the turn changes; every other case waits 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell) {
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
		// Effects are added only on the server; WAIT_STOOOP lasts 50 ticks, is not ambient and
		// shows no particles.
		if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
			_livingEntity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
		entity.getPersistentData().putDouble("SavedTurnParalisis", (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn);
		// Entered unless Dodging and IsDefending are both true. Paralysis for 9999 ticks follows,
		// then a flat 4 damage from the opponent found in the same 2-block box.
		if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodging || !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IsDefending) {
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.PARALIZED, 9999, 0, false, false));
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator.getStringUUID()).equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent))
						entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator), 4);
				}
			}
		}
		// The server plays the sound with no player excluded; the client only plays it locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.crit")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.crit")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// Runs last, after every variable above has been written.
		ChangeTurnWithMonsterProcedure.execute(entity);
	}
}
