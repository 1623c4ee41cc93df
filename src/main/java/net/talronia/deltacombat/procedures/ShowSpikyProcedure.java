/*
 * Reports whether the entity's stored player variables hold the card name "Spiky", and returns
 * false when no entity is given.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowSpikyProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("Spiky");
    }
}
