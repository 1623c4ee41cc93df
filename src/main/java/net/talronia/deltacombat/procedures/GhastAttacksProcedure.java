/*
 * Carries out the ghast's fireball turn against a player. It finds the stored opponent near the
 * given point, which damages and ignites the player. It then writes a damage message and sets the
 * timers for the opponent fireball particles, the text display and the turn change. Health is
 * recorded before and after the hit, so the message reports the health actually lost rather than
 * the rolled amount. It ends by handing over to ChangeTurnWithMonsterProcedure and playing the
 * fire charge sound.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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

public class GhastAttacksProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Non-living entities record -1 here and again afterwards, so their message shows 0
			// damage.
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		Vec3 center = new Vec3(x, y, z);
		// Searches a box reaching 2 blocks each way from the point, nearest first; only an entity
		// whose UUID string equals the stored Opponent takes part.
		List<Entity> foundEntities = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(2), e -> true).stream()
				.sorted(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(center))).toList();
		for (Entity entityiterator : foundEntities) {
			if (entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
				// Damage is 8 times a fresh random factor in [0.8, 1.2), that is, 6.4 up to just
				// under 9.6 before any reduction; the opponent is set as the damage source.
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator),
						(float) (8 * Mth.nextDouble(RandomSource.create(), 0.8, 1.2)));
				entity.igniteForSeconds(5);
				if (entityiterator instanceof LivingEntity _entity)
					_entity.swing(InteractionHand.MAIN_HAND, true);
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Example: health 20 before and 12.4 after gives a difference of 7.6, which Math.round
			// turns into 8 in the message.
			_vars.Message = "The ghast casted Strngr Fireball "
					+ Math.round(Math.abs(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).HealthBeforeAttacking - entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).HealthAfterAttacking)) + " damage";
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// FireballTimerProcedure counts this down by one each tick, so the opponent fireball
			// frames run for 11 ticks.
			_vars.FireballTimerOpponent = 11;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60;
			_vars.syncPlayerVariables(entity);
		}
		// A two-turn spell waits 10 before the turn changes; otherwise the wait is 5.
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
		// The effect is added only on the server: 50 ticks at amplifier 0, neither ambient nor
		// visible.
		if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
			_livingEntity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
		ChangeTurnWithMonsterProcedure.execute(entity);
		// On the server the sound is sent to nearby players, with null excluding no one; on the
		// client it plays only locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.firecharge.use")), SoundSource.PLAYERS, 0.5f, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.firecharge.use")), SoundSource.PLAYERS, 0.5f, 1, false);
			}
		}
	}
}
