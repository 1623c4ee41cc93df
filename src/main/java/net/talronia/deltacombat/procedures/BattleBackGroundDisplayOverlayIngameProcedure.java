/*
 * Returns true while the entity's Battling flag is set, or while the entity is a player with an
 * OptionsGUIMenu open; a null entity gives false.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;

public class BattleBackGroundDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Battling || entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof OptionsGUIMenu;
	}
}
