/*
 * Resolves a creeper opponent's explosion: the player takes 12 battle damage credited to the
 * opponent, the opponent's health is set to zero, and the health actually lost is reported. It
 * snapshots health before and after the hit. It then sets the timers that drive the explosion
 * particles, the message, the turn change and the battle's end, and plays an explosion sound.
 * Every change re-reads the player variables and syncs at once, so later reads see earlier writes.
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

public class CreeperAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// A non-living entity records -1 here and below, so its reported damage comes out as 0.
		_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1;
		_vars.syncPlayerVariables(entity);
		{
			// The box is the point (x, y, z) inflated by 2 on each side, a 4-block cube, sorted
			// nearest first; only entities whose string UUID equals Opponent are acted on.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator), 12);
					if (entityiterator instanceof LivingEntity _entity)
						_entity.setHealth(0.0f);
				}
			}
		}
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.HealthAfterAttacking = entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1;
		_vars.syncPlayerVariables(entity);
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.Creeperexplosiontimerparticle = 10;
		_vars.syncPlayerVariables(entity);
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// Reported damage is the rounded absolute health change: 20 before and 14.5 after gives 6,
		// since 5.5 rounds up.
		_vars.Message = "The enemy EXPLODED and dealt " + Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking)) + " damage";
		_vars.syncPlayerVariables(entity);
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
		// A two-turn spell doubles the wait before the turn changes, 10 ticks instead of 5.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell) {
			_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.WaitBeforeChangingTurn = 10;
			_vars.syncPlayerVariables(entity);
		} else {
			_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.WaitBeforeChangingTurn = 5;
			_vars.syncPlayerVariables(entity);
		}
		// The effect lasts 60 ticks at amplifier 0 with no ambient flag and no particles, and is
		// added only on the server.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 60, 0, false, false));
		// The server plays the sound for everyone nearby; a client-side level plays it locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide())
				_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.PLAYERS, 1, 1);
			else
				_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.PLAYERS, 1, 1, false);
		}
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// The end-of-battle wait is added to rather than replaced, so 20 more stacks on any wait
		// still pending.
		_vars.WaitBeforeEndingBattle = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeEndingBattle + 20;
		_vars.syncPlayerVariables(entity);
		_vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.EndBattle = true;
		_vars.syncPlayerVariables(entity);
	}
}
