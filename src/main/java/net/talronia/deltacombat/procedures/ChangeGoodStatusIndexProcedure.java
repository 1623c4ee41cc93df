/*
 * On every player tick, picks which of the player's own beneficial conditions GoodStatusIndex
 * should point at. Index 1 is inflated muscles, battle strength or strength, 2 the Dodging flag, 3
 * magic resistance buff, 4 absorption, health boost, instant health or regeneration, 5 fire damage
 * buff, 6 ice damage buff, and 7 magic damage buff; 0 means none was picked. Changes only happen
 * when the shared WaitBeforeChangingStatusIndex timer reaches zero.
 * ChangeBadStatusOpponentProcedure also resets and decrements that timer, so the two choices are
 * spaced out by the same countdown.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ChangeGoodStatusIndexProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Unlike the opponent procedure, this one needs no position or level, because it only
		// inspects the ticking player itself.
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event, which
	 * the body never reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Clamps an out-of-range index to the highest used value, so a stored 10 becomes 7 and the
		// index stays within 0 to 7.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex > 7) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.GoodStatusIndex = 7;
				_vars.syncPlayerVariables(entity);
			}
		}
		// This check runs every tick whether or not an opponent is nearby. On its own it resets to
		// 10 and then fires again once ten decrements bring the timer to 0, which is once every 11
		// ticks. When the opponent procedure also touches the timer, whichever sees zero first
		// takes that turn.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingStatusIndex <= 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingStatusIndex = 10;
				_vars.syncPlayerVariables(entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Zeroing the count here means that after the chain it is 1 if a branch fired and
				// 0 if none did, since at most one branch can run.
				_vars.CountedStatuses = 0;
				_vars.syncPlayerVariables(entity);
			}
			// The first category present and different from the current index wins, so the index
			// rotates among active buffs. Example: with strength and regeneration active and an
			// index of 1, the strength test fails on "!= 1", so branch 4 sets 4. On the next cycle
			// strength sets it back to 1.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 1 && ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT))
					|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(DeltacombatModMobEffects.BATTLE_STRENGHT)) || (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(MobEffects.DAMAGE_BOOST)))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 1;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodging && entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 2) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 2;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 3 && (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 3;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 4 && ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.ABSORPTION)) || (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(MobEffects.HEALTH_BOOST))
					|| (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(MobEffects.HEAL)) || (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(MobEffects.REGENERATION)))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 4;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 5 && (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.FIRE_DAMAGE_BUFF))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 5;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 6 && (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.ICE_DAMAGE_BUFF))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 6;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).GoodStatusIndex != 7 && (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.MAGIC_DAMAGE_BUFF))) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 7;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.CountedStatuses = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses + 1;
					_vars.syncPlayerVariables(entity);
				}
			}
			// No branch fired, so the index falls to 0. With a single buff whose index is already
			// current, this makes the value toggle: magic damage buff alone at index 7 gives 0,
			// then 7 on the next cycle.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedStatuses == 0) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.GoodStatusIndex = 0;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Counts down by one each tick until it reaches 0; any extra decrement made by the
				// opponent procedure on the same tick adds to this.
				_vars.WaitBeforeChangingStatusIndex = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingStatusIndex - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
