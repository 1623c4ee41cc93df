// Stand-in of the host's LocalPlayer, for running the mod here.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInHost;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	// Closes the screen here, and the server player's menu at the server's next tick.
	@Override
	public void closeContainer() {
		UUID uuid = getUUID();
		StandInHost.toServer(() -> {
			ServerPlayer player = StandInHost.serverPlayer(uuid);
			if (player != null)
				player.doCloseContainer();
		});
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
