// Stand-in of the host's FakePlayer, for running the mod here.
package net.neoforged.neoforge.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name) {
		super(level.getServer(), level, name);
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
	}

	@Override
	public void sendSystemMessage(Component message) {
	}
}
