package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * True while the shulker bullet timer set by ShulkerAttacksProcedure is still running.
 */
public class ShulkerBulletConditionsProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ShulkerBulletTimer > 0;
    }
}
