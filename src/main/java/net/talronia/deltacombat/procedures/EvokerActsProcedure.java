/*
 * Runs the evoker's two-step Rising Fangs turn against the player passed as entity, using
 * OpponentIsChargingAttack as the phase flag. On the first turn it sets the flag to 1, shows a
 * charging message and passes the turn without dealing damage. On the next turn, with the flag at
 * 1, it damages the player once for the matched opponent, computes the dealt amount from health
 * before and after, starts the fangs animation and text timers, applies a status effect, clears
 * the flag and passes the turn. Both paths set the wait before the turn changes from TwoTurnsSpell
 * and call ChangeTurnWithMonsterProcedure.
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
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EvokerActsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only exactly 1 means the charge is ready; 0 or any other value starts a new charge
		// instead.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).OpponentIsChargingAttack == 1) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// A non-living entity records -1 before and after, so its message reports 0
				// damage.
				_vars.HealthBeforeAttacking = entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1;
				_vars.syncPlayerVariables(entity);
			}
			Vec3 _center = new Vec3(x, y, z);
			// The search covers a 4-block cube around x, y, z, sorted nearest first; an opponent
			// outside it means no damage this turn.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				// Opponent stores a UUID string, so this matches the opponent entity itself and
				// not its type or name.
				if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					// Damage is 15 plus the opponent's magic damage, minus the player's magic resistance,
					// with each attribute counted as 0 when missing, e.g. 15 + 4 - 6 = 13.
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator),
							(float) (15
									+ (entityiterator instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_DAMAGE)
											? _livingEntity.getAttribute(DeltacombatModAttributes.MAGIC_DAMAGE).getValue()
											: 0)
									- (entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE)
											? _livingEntity5.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue()
											: 0)));
					// The opponent swings its main hand so that the hit shows on every client.
					if (entityiterator instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
				}
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.HealthAfterAttacking = entity instanceof LivingEntity _livingEntity9 ? _livingEntity9.getHealth() : -1;
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Reported damage is the rounded absolute health change, e.g. 20 before and 7
				// after gives "dealt 13 damage".
				_vars.Message = "The evoker casted Rising Fangs and dealt "
						+ (Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking)) + " damage");
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// The fangs animation timer is set to 13 here, while the enderman's block-launch
				// timer is set to 8.
				_vars.EvokerFangsOpponentTimer = 13;
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
			}
			// A two-turn spell waits 10 before the turn changes; otherwise it waits 5.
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
			// The effect lasts 50 ticks, is not ambient and hides its particles, and it is added
			// only on the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Clearing the flag makes the evoker's next turn start a new charge rather than
				// attack again.
				_vars.OpponentIsChargingAttack = 0;
				_vars.syncPlayerVariables(entity);
			}
			// Here the turn is passed before the fangs sound plays, so the sound is the last step
			// of the attack.
			ChangeTurnWithMonsterProcedure.execute(entity);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.evoker_fangs.attack")), SoundSource.PLAYERS, 0.5F, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.evoker_fangs.attack")), SoundSource.PLAYERS, 0.5F, 1, false);
				}
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Setting the flag to 1 makes the evoker's next call take the attack branch.
				_vars.OpponentIsChargingAttack = 1;
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.Message = "The evoker is charging Rising Fangs...";
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
			}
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
			// The charging turn still passes the turn, so the player acts between the charge and
			// the strike.
			ChangeTurnWithMonsterProcedure.execute(entity);
		}
	}
}
