/*
 * Turns tension points into a whole-number percentage of the maximum by dividing current by
 * maximum, multiplying by 100 and rounding; the result carries no percent sign.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowTPProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        // The leading empty string turns the rounded number into text, and a missing entity
        // returns an empty string.
        return ""
                + (Math
                        .round((((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints
                                / (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).MaxTensionPoints)
                                * 100)));
    }
}
