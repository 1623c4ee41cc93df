/*
 * Sets the Dontshowmessage flag in the entity's player variables and syncs it, then sends a chat
 * confirmation.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class DontshowdccommandProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Dontshowmessage = true;
			_vars.syncPlayerVariables(entity);
		}
		// The confirmation goes only to players and only on the server side, while any entity
		// still gets the flag set.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("<> Deltacombat message won't be shown again."), false);
	}
}
