/*
 * Decrements the player's own and opponent fireball timers once per player tick, syncing each
 * change, and keeps a fireball particle frame count in persistent data that climbs while a timer
 * runs and drops to 0 once it stops.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class FireballTimerProcedure {
	/**
	 * Runs after every player tick; the public execute allows the same one-tick step to be driven
	 * directly.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Example: GhastAttacksProcedure sets the opponent timer to 11, which gives frames 1 to 11
		// over 11 ticks, then a reset to 0 on the twelfth tick.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireballTimer > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireballTimer = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireballTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireballParticleFrame", entity.getPersistentData().getDouble("FireballParticleFrame") + 1);
		} else {
			// No timer left, so the frame stays at 0 and the next run starts from frame 1.
			entity.getPersistentData().putDouble("FireballParticleFrame", 0);
		}
		// The opponent fireball is tracked independently of the player's own, with its own frame
		// key.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireballTimerOpponent > 0) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.FireballTimerOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).FireballTimerOpponent - 1;
				_vars.syncPlayerVariables(entity);
			}
			entity.getPersistentData().putDouble("FireballParticleFrameOpponent", entity.getPersistentData().getDouble("FireballParticleFrameOpponent") + 1);
		} else {
			entity.getPersistentData().putDouble("FireballParticleFrameOpponent", 0);
		}
	}
}
