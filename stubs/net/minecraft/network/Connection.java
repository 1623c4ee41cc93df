// Stand-in of the host's Connection, for running the mod here.
package net.minecraft.network;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;

public class Connection {
	@Nullable
	private Component disconnectedReason;

	public Connection(PacketFlow receiving) {
	}

	public void disconnect(Component reason) {
		disconnectedReason = reason;
	}

	@Nullable
	public Component getDisconnectedReason() {
		return disconnectedReason;
	}
}
