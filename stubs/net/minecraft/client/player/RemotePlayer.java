// Stand-in of the host's RemotePlayer, for running the mod here.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class RemotePlayer extends Player {
	public RemotePlayer(ClientLevel level, String name) {
		super(level, name);
	}
}
