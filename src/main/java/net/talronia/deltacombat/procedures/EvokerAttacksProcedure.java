/*
 * Resolves the evoker's Vex Slash attack on the player `entity` and ends the monster's turn. It
 * first finds the stored opponent near (x, y, z) and deals magic-scaled battle damage from it.
 * Health is recorded before and after the hit, and the difference goes into the on-screen message.
 * It then sets the turn timers, calls ChangeTurnWithMonsterProcedure and plays a sound. Every
 * change to the player variables is synced right after it is written.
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
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EvokerAttacksProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Non-living entities record -1 here and at the after-snapshot, so the message then
			// reports 0. The snapshot measures real health lost after any reductions `hurt`
			// applies, not the nominal damage.
			_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The zero-size box around the point is inflated by 2 on every axis, giving a 4×4×4
			// cube. Nearest-first sorting does not change the result, because every entity in the
			// list is checked.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only an entity whose UUID string equals the stored Opponent value attacks, so
				// nothing happens if the opponent is farther than 2 blocks on any axis.
				if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					// Damage is 10 plus the opponent's MAGIC_DAMAGE minus the target's
					// MAGIC_RESISTANCE, and a missing attribute counts as 0. For example, 4 magic
					// damage against 6 resistance gives 10 + 4 − 6 = 8.
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
							ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator), (float) (10 + ((entityiterator instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_DAMAGE))
									? _livingEntity.getAttribute(DeltacombatModAttributes.MAGIC_DAMAGE).getValue()
									: 0) - ((entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
											? _livingEntity.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue()
											: 0)));
					// Weakness amplifier 0 (Weakness I) lasts 500 ticks with no ambient flag and
					// no particles, and is applied only on the server side.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 500, 0, false, false));
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
				}
			}
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Read after `hurt` has run, so the gap from HealthBeforeAttacking is the damage
			// actually taken.
			_vars.HealthAfterAttacking = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Health 20 dropping to 12.4 gives |20 − 12.4| = 7.6, which rounds to 8, so the
			// message says "dealt 8 damage".
			_vars.Message = ("The evoker casted Vex Slash and dealt "
					+ Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking)) + " damage. You have Weakness I.");
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.VexSlashOpponentTimer = 13;
			_vars.syncPlayerVariables(entity);
		}
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60;
			_vars.syncPlayerVariables(entity);
		}
		// A two-turn spell doubles the wait before the turn changes, 10 instead of 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell == true) {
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
		// The WAIT_STOOOP effect runs for 50 ticks and is added only on the server side.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
		// Called only after WaitBeforeChangingTurn and the message have been stored and synced.
		ChangeTurnWithMonsterProcedure.execute(entity);
		// The server broadcasts the sound to nearby players, while the client plays it only
		// locally. A LevelAccessor that is not a Level plays nothing.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.vex.charge")), SoundSource.PLAYERS, 0.5f, 1.0f);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.vex.charge")), SoundSource.PLAYERS, 0.5f, 1.0f, false);
			}
		}
	}
}
