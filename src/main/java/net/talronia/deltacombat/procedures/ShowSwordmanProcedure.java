/*
 * Reports whether the entity's player variables hold the card name "The Swordman"; a null entity
 * yields false instead of throwing.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowSwordmanProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("The Swordman");
    }
}
