// Stand-in of the host's Connection, for running the mod here.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;

public class Connection {
	private boolean connected = true;

	public Connection(PacketFlow receiving) {
	}

	/**
	 * Only clears the flag; the reason is dropped, and the game's disconnect also closes the
	 * channel.
	 */
	public void disconnect(Component reason) {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
