/*
 * Reports whether the entity's player variables hold the card name "The World", and returns false
 * for a null entity.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowTheWorldProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("The World");
    }
}
