/*
 * On each player login, prints a welcome line to that player unless their Dontshowmessage variable
 * is set.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * The login message that /dc_dontshow turns off (DontshowdccommandProcedure sets Dontshowmessage).
 */
@EventBusSubscriber
public class WelcomeMessageProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dontshowmessage) {
			// The message is sent only from the server side; the false argument puts it in chat
			// rather than in the action bar overlay.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("<> Welcome to Deltacombat! Type /dc_dontshow to stop seeing this message."), false);
		}
	}
}
