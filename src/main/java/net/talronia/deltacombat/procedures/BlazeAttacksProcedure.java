/*
 * Resolves the blaze's fireball turn in a battle: the opponent whose UUID is stored on the entity
 * hurts the entity and sets it on fire. The entity's synced variables are then updated with a
 * damage message, timers and a turn delay. Health is read before and after the hit, so the
 * reported number is the actual loss. Control then passes to ChangeTurnWithMonsterProcedure, and
 * the fire charge sound plays.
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

public class BlazeAttacksProcedure {
	@SuppressWarnings("deprecation")
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// A non-living entity records -1 both here and after the hit, so its message reports 0
		// damage.
		vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
		vars.syncPlayerVariables(entity);
		{
			// Collects every entity in a 4-block cube centred on the given point, nearest first.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(2.0), e -> true)
					.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(x, y, z))).toList();
			for (Entity entityiterator : _entfound) {
				// Only the entity whose string UUID equals the stored Opponent deals the hit. If
				// that entity is out of range, no damage, fire or swing happens, but the rest of
				// the turn still runs.
				if ((entityiterator.getStringUUID())
						.equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					// The damage source names the opponent as the attacker and uses the
					// deltacombat:battle_damage type; holderOrThrow throws if that type is not
					// registered.
					entity.hurt(new DamageSource(
							world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))),
							entityiterator), 5);
					entity.igniteForSeconds(5);
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
				}
			}
		}
		vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
		vars.syncPlayerVariables(entity);
		vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// Example: health 20 before and 16.5 after gives |3.5| rounded to 4, so the text reads
		// "The blaze casted Fireball 4 damage".
		vars.Message = "The blaze casted Fireball "
				+ Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking
						- (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking))
				+ " damage";
		vars.syncPlayerVariables(entity);
		vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		vars.FireballTimerOpponent = 11;
		vars.syncPlayerVariables(entity);
		vars = entity
				.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		vars.ShowTextTimer = 60;
		vars.syncPlayerVariables(entity);
		// A two-turn spell waits 10 before the turn changes; any other spell waits 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell) {
			vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			vars.WaitBeforeChangingTurn = 10;
			vars.syncPlayerVariables(entity);
		} else {
			vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			vars.WaitBeforeChangingTurn = 5;
			vars.syncPlayerVariables(entity);
		}
		// The effect is applied only on the server, lasts 50 ticks and hides its particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
		ChangeTurnWithMonsterProcedure.execute(entity);
		// The server broadcasts the sound to nearby players, while a client plays it only locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.firecharge.use")), SoundSource.PLAYERS, 0.5F, 1);
			} else {
				_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.firecharge.use")), SoundSource.PLAYERS, 0.5F, 1,
						false);
			}
		}
	}
}
