/*
 * True while the entity's own SlashParticleTimer is above zero; SlashTimerRemoveProcedure lowers
 * that timer by one on each player tick.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SlashParticleConditionsProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SlashParticleTimer > 0;
    }
}
