/*
 * Returns the entity's stored YourTurn flag; a null entity returns false, so it reads as not being
 * its turn.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowYourTurnProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).YourTurn;
    }
}
