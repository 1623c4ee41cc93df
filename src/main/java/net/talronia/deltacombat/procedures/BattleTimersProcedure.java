package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Moves the battle counters once per player tick, on both sides like the other timers. The turn
 * ends on the server when RoundTime reaches 25 s (30 s with The World card).
 */
@EventBusSubscriber
public class BattleTimersProcedure {
	/**
	 * Post fires after the player's own tick. Both logical sides run this, so each side advances
	 * its own copy of the counters.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Options on the screen stay shown (their conditions read ShowTextTimer) until an action resets them.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer < 1) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// Pinning at 1 rather than letting it reach 0 keeps the options up however long the
			// player waits.
			_vars.ShowTextTimer = 1;
			_vars.syncPlayerVariables(entity);
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer > ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen ? 1 : 0)) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowTextTimer - 1;
			_vars.syncPlayerVariables(entity);
		}
		// A cooldown of 3, as ActButtonProcedure sets, clears after three ticks.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ButtonPushCooldown > 0) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ButtonPushCooldown = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ButtonPushCooldown - 1;
			_vars.syncPlayerVariables(entity);
		}
		// The target of a shot stays for its window (TargetParticleTimer), then it is hidden.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TargetParticleTimer > 0) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.TargetParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TargetParticleTimer - 1;
			// The arrow is hidden on the same tick the timer reaches zero.
			if (_vars.TargetParticleTimer <= 0)
				_vars.ShowArrowTarget = false;
			_vars.syncPlayerVariables(entity);
		}
		// The target cycles through its six frames while it is shown; PRESS X reads the frame.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowArrowTarget) {
			// Frame 5 wraps to 0, so the frame always stays within 0 to 5.
			entity.getPersistentData().putDouble("TargetParticleDeltacombatFrame", (entity.getPersistentData().getDouble("TargetParticleDeltacombatFrame") + 1) % 6);
		} else {
			// Resetting to 0 makes the next target start from its first frame.
			entity.getPersistentData().putDouble("TargetParticleDeltacombatFrame", 0);
		}
		// The two health bars are each side's health in 30ths, rounded down, the way TPBAR is made from TP.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Battling) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// For example, 10 of 20 health gives floor(0.5 × 30) = 15. A non-living entity reads
			// -1 / -1 = 1, a full 30.
			_vars.HealthBarSprite = Math.floor((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 30);
			// Same 30ths scale, taken from the opponent health values stored in the player
			// variables.
			_vars.HealthBarOpponentSprite = Math.floor(_vars.O_Health / _vars.O_maxhealth * 30);
			_vars.syncPlayerVariables(entity);
		}
		// ChangeTurnM/ChangeTurnN set RoundTime to 0 while a turn change is pending.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Battling && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).YourTurn && !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ChangeTurnM
				&& !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ChangeTurnN && !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndBattle) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Counts ticks, and both sides increment it.
				_vars.RoundTime = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RoundTime + 1;
				_vars.syncPlayerVariables(entity);
			}
			// Only the server ends the turn. The limit is 25 × 20 = 500 ticks, or 600 with The
			// World.
			if (!entity.level().isClientSide() && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RoundTime >= ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The World") ? 30 : 25) * 20) {
				// Passes a wait of 0, where spell casts pass 5 or 20.
				PlayerEndsTurnProcedure.execute(entity, 0);
			}
		}
	}
}
