/*
 * Reports whether the player is in the first stage of a two-turn spell whose selected name is
 * exactly "Energy Beam"; null gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class EnergyBeamFirstStageConditionsProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SelectedSpell.equals("Energy Beam");
	}
}
