/*
 * Tests whether the Card string in the entity's attached player variables exactly equals "The
 * Knight", case included; a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowKnightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("The Knight");
	}
}
