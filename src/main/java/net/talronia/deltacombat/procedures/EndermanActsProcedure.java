/*
 * Runs the enderman's turn against the player passed as entity: it records the player's health,
 * damages the player once for each nearby entity whose UUID matches the stored Opponent, then
 * records health again. The player variables are rewritten and synced at each step: the damage
 * message, timers for the text and the animation, and the delay before the turn changes. It then
 * applies a status effect, plays an arrow sound at once and a block-break sound through the server
 * work queue, and hands over the turn last.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.DeltacombatMod;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EndermanActsProcedure {
	/**
	 * x, y, z is the centre of the search for the attacker, and entity is the player who takes the
	 * hit; a null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// A non-living entity stores -1 both here and after the attack, so the reported damage
			// works out to 0.
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		Vec3 _center = new Vec3(x, y, z);
		// A zero-size box inflated by 2 covers a 4-block cube around the centre; the results are
		// sorted nearest first.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
				.toList();
		for (Entity entityiterator : _entfound) {
			// Opponent holds a UUID string, so at most one entity should match; if none is in
			// range, nothing is hurt and the message reports 0.
			if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
				// The matched opponent is the attacker in the damage source, so the player takes a
				// flat 12 before any reduction the game applies.
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator), 12);
				if (entityiterator instanceof LivingEntity _entity)
					_entity.swing(InteractionHand.MAIN_HAND, true);
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livingEntity4 ? _livingEntity4.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// The damage shown is the health difference, rounded, e.g. 20 before and 8 after gives
			// "dealt 12 damage"; abs keeps it positive even if health rose.
			_vars.Message = "The enderman threw you a block and dealt "
					+ (Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking)) + " damage");
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.EndermanBlockLaunchOpponentTimer = 8;
			_vars.syncPlayerVariables(entity);
		}
		// A two-turn spell gets a longer wait before the turn changes, 10 instead of 5.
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
		// The effect lasts 60 ticks at amplifier 0; the two false flags mark it as not ambient and
		// hide its particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 60, 0, false, false));
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// On the server a null player sends the sound to every nearby client; on the
				// client it plays only locally.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// The grass-break sound is queued with a delay of 2 so that it follows the arrow sound.
		DeltacombatMod.queueServerWork(2, () -> {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.grass.break")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.grass.break")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		});
		// The turn is handed over only after every variable above has been written and synced.
		ChangeTurnWithMonsterProcedure.execute(entity);
	}
}
