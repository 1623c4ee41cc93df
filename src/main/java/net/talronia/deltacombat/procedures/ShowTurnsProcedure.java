/*
 * Labels the turn count as "Turn(s): N" and removes ".0" from the text, so a stored value of 3.0
 * shows as "Turn(s): 3".
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowTurnsProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        return "Turn(s): " + (""
                + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn).replace(".0",
                        "");
    }
}
