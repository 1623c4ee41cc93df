/*
 * True while VexSlashOpponentTimer is positive; VexAttacksProcedure sets it to 13, and a null
 * entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class VexSlashConditionsProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).VexSlashOpponentTimer > 0;
    }
}
