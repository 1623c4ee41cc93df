/*
 * Cycles a player's BadStatusIndex through the harmful effects currently on them, so that one
 * category is shown at a time. Each player tick runs the private execute, which clamps the index
 * to at most 6 and counts WaitBeforeChangingStatusIndex down. When that counter reaches zero, it
 * is reset to 10, and the first category from 1 to 6 that is present and differs from the current
 * index becomes the new index. If no category is picked, the index returns to 0. All state lives
 * in the synced player variables, and each write is followed by syncPlayerVariables.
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
public class ChangeBadStatusEffectsProcedure {
	/**
	 * Runs on the Post phase of every player tick and passes the event along, though the body
	 * never reads it.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code run the same step directly, without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Values above 6 are pulled back to 6, the highest category; negative values are left as
		// they are.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex > 6) {
			DeltacombatModVariables.PlayerVariables vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			vars.BadStatusIndex = 6;
			vars.syncPlayerVariables(entity);
		}
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingStatusIndex <= 0) {
			DeltacombatModVariables.PlayerVariables vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Restarting at 10 means a pass happens every 11 calls: 10 decrements bring the
			// counter from 10 to 0, and the next call evaluates.
			vars.WaitBeforeChangingStatusIndex = 10;
			vars.syncPlayerVariables(entity);
			vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Cleared on each pass, so after the chain this count is 1 if a branch fired and 0
			// otherwise.
			vars.CountedBadStatues = 0;
			vars.syncPlayerVariables(entity);
			// Only the first matching branch runs, and each branch skips the index already shown.
			// With index 2 and both fire and poison active, the fire branch is skipped and 3 is
			// chosen; the next pass then picks 2 again.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex != 1
					&& ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(MobEffects.WEAKNESS))
							|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(MobEffects.DIG_SLOWDOWN)))) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 1;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues + 1;
				vars.syncPlayerVariables(entity);
			} else if (entity.isOnFire() && !((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex == 2)) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 2;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues + 1;
				vars.syncPlayerVariables(entity);
			} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex != 3
					&& ((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(MobEffects.POISON))
							|| (entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(MobEffects.WITHER)))) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 3;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues + 1;
				vars.syncPlayerVariables(entity);
			} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex != 4
					&& entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(DeltacombatModMobEffects.SLEEPING)) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 4;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues + 1;
				vars.syncPlayerVariables(entity);
			} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex != 5
					&& entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(DeltacombatModMobEffects.PARALIZED)) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 5;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues
						+ 1;
				vars.syncPlayerVariables(entity);
			} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).BadStatusIndex != 6
					&& ((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(DeltacombatModMobEffects.DEFENCE_BREAK))
							|| (entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_DEBUFF)))) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 6;
				vars.syncPlayerVariables(entity);
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.CountedBadStatues = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues
						+ 1;
				vars.syncPlayerVariables(entity);
			}
			// No new category was found, which includes the case where the only present status is
			// the one already shown, so the index drops to 0.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedBadStatues == 0) {
				vars = entity
						.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				vars.BadStatusIndex = 0;
				vars.syncPlayerVariables(entity);
			}
		} else {
			// Between passes, the counter drops by one per call.
			DeltacombatModVariables.PlayerVariables vars = entity
					.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			vars.WaitBeforeChangingStatusIndex = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingStatusIndex
					- 1;
			vars.syncPlayerVariables(entity);
		}
	}
}
