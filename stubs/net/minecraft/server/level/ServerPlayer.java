// Stand-in of the host's ServerPlayer, for running the mod here.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.fml.loading.StandInHost;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public void tick() {
		super.tick();
		containerMenu.broadcastChanges();
	}

	@Override
	public void sendSystemMessage(Component message) {
		// Stores the message in the player's list rather than sending it to the client as the game
		// does.
		messages.add(message);
	}

	// Builds the server menu, then the client builds its own from the same extra data at its next tick.
	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<RegistryFriendlyByteBuf> extraData) {
		if (provider == null)
			return OptionalInt.empty();
		if (containerMenu != inventoryMenu) {
			if (provider.shouldTriggerClientSideContainerClosingOnOpen())
				closeContainer();
			else
				doCloseContainer();
		}
		containerCounter = containerCounter % 100 + 1;
		int id = containerCounter;
		AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf buf = null;
		if (extraData != null) {
			buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
			extraData.accept(buf);
		}
		RegistryFriendlyByteBuf sent = buf;
		MenuType<?> type = menu.getType();
		Component title = provider.getDisplayName();
		StandInHost.toClient(() -> {
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.player != null && minecraft.player.getUUID().equals(getUUID()))
				MenuScreens.openOnClient(type, id, title, sent);
		});
		// Sets the menu without the game's initMenu call or its PlayerContainerEvent.Open post.
		containerMenu = menu;
		return OptionalInt.of(id);
	}

	@Override
	public void closeContainer() {
		StandInHost.toClient(() -> {
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.player != null && minecraft.player.getUUID().equals(getUUID()))
				minecraft.player.clientSideCloseContainer();
		});
		doCloseContainer();
	}

	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}
}
