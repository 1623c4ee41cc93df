/*
 * Resolves an enemy bite against the entity. It finds the recorded opponent among entities near
 * the given point, lets it deal battle damage, and measures the health lost to build the battle
 * message. It then sets the impact particle, text timer and turn-change wait, adds a short wait
 * effect and possibly poison, plays a hit sound, and passes the turn through
 * ChangeTurnWithMonsterProcedure. Health is sampled before and after the damage call, so the
 * reported number is the damage actually taken after any reductions.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SpiderAttacksProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// A non-living entity records -1 here and again afterwards, which makes the reported
			// damage 0.
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// Searches a cube 4 blocks wide (2 each way) around x, y, z, nearest first. Only an
			// entity whose UUID string equals the stored Opponent takes part, so if the opponent
			// is farther away no damage is dealt.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
					// Damage is 80 percent of O_atk: with O_atk 10 the hit is 10 - 2 = 8 before
					// the game applies its own reductions. The opponent is named as the source of
					// the battle_damage type.
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator),
							(float) (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_atk - ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).O_atk) * 0.2)));
					// Swings both of the opponent's hands as the visible attack animation.
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.OFF_HAND, true);
				}
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// The figure is the rounded absolute difference of the two health samples: 20.0 before
			// and 12.5 after gives Math.round(7.5) = 8. It is 0 when no opponent was found.
			_vars.Message = ("The enemy bits you and deals "
					+ Math.round(Math.abs(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).HealthBeforeAttacking - entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).HealthAfterAttacking))
					+ " damage. You're poisoned.");
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ImpactParticleOpponent = 8.0;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60.0;
			_vars.syncPlayerVariables(entity);
		}
		// As with other enemy moves, the turn-change wait is 10 with TwoTurnsSpell and 5
		// otherwise.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TwoTurnsSpell) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 10.0;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 5.0;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Adds a 50-tick WAIT_STOOOP effect, server side only and hidden.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
		// Poison is applied unless the entity is both dodging and defending, since either flag
		// being false is enough. It lasts 200 ticks at the lowest level.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodging == false || entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IsDefending == false)) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0, false, false));
		}
		// Server broadcasts the crit sound; a client plays it only locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.crit")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.crit")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// Turn change happens after every variable for this attack has been set and synced.
		ChangeTurnWithMonsterProcedure.execute(entity);
	}
}
