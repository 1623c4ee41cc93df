// Stand-in of the host's PacketFlow, for running the mod here.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND;
}
