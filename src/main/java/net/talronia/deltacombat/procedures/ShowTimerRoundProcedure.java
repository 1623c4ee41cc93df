/*
 * Builds the round timer text from RoundTime divided by 20 and rounded, then a limit of "/30s" for
 * the card "The World" or "/25s" for any other card.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowTimerRoundProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        String maxtimer;
        if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The World")) {
            maxtimer = "/30s";
        } else {
            maxtimer = "/25s";
        }
        // Example: a RoundTime of 300 gives 300 / 20 = 15, so the text reads "15/25s" for any card
        // other than "The World".
        return Math.round((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RoundTime / 20) + maxtimer;
    }
}
