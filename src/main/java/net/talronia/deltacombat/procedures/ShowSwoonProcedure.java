/*
 * Decides whether the swoon text shows: true only when the swoon timer has reached zero or below
 * and the swoon text timer is still above zero.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowSwoonProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTimer <= 0
                && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SwoonTextTimer > 0;
    }
}
