/*
 * Shows the stored volume as a rounded percentage string, so a volume of 0.75 reads "75%"; a null
 * entity gives an empty string.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowVolumeProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        return (Math.round((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Volume * 100))
                + "%";
    }
}
