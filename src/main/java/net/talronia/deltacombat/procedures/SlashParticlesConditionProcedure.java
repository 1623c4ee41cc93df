/*
 * True while SlashParticleTimerOpponent is above zero; SlashTimerRemoveProcedure lowers it by one
 * on each player tick.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SlashParticlesConditionProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimerOpponent > 0;
    }
}
