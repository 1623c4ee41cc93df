/*
 * Reports true only when TargetParticleTimer is positive and ShowArrowTarget is set; a null entity
 * always yields false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class TargetConditionsShowProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TargetParticleTimer > 0
                && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShowArrowTarget;
    }
}
