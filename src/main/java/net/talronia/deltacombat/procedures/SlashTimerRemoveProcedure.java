/*
 * Counts down two slash particle timers after each player tick, one for the player's own slash and
 * one for the opponent's. While a timer is above zero it drops by one, and a matching frame
 * counter in the entity's persistent data rises by one. Once the timer is zero or below, the frame
 * counter is reset to 0. Example: a timer of 3 gives frames 1, 2 and 3 over three ticks, then 0 on
 * the fourth.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Registers the static handler on the event bus, so the countdown runs without being called
 * explicitly.
 */
@EventBusSubscriber
public class SlashTimerRemoveProcedure {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // PlayerTickEvent.Post fires after each player's tick, on both the client and the server.
        execute(event, event.getEntity());
    }

    /**
     * Lets other code run one countdown step directly, with no event.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimer > 0) {
            {
                DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
                _vars.SlashParticleTimer = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimer - 1;
                _vars.syncPlayerVariables(entity);
            }
            // getDouble returns 0 for a missing key, so the first active tick stores 1.
            entity.getPersistentData().putDouble("SlashParticleFrame", (entity.getPersistentData().getDouble("SlashParticleFrame") + 1));
        } else {
            // The reset keeps the next slash animation starting from frame 1.
            entity.getPersistentData().putDouble("SlashParticleFrame", 0);
        }
        if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimerOpponent > 0) {
            {
                DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
                _vars.SlashParticleTimerOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimerOpponent - 1;
                _vars.syncPlayerVariables(entity);
            }
            // The opponent's frame counter follows the same rule, under its own key.
            entity.getPersistentData().putDouble("SlashParticleFrameOpponent", (entity.getPersistentData().getDouble("SlashParticleFrameOpponent") + 1));
        } else {
            entity.getPersistentData().putDouble("SlashParticleFrameOpponent", 0);
        }
    }
}
