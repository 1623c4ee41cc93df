// Stand-in of the host's MenuScreens, for running the mod here.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	// [host] filled through RegisterMenuScreensEvent
	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		if (SCREENS.putIfAbsent(type, factory) != null)
			throw new IllegalStateException("Duplicate attempt to register a screen: " + type);
	}

	// [host] the client's side of a menu opening: client menu from the MenuType factory, then the screen
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void openOnClient(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		Minecraft minecraft = Minecraft.getInstance();
		ScreenConstructor constructor = SCREENS.get(type);
		if (constructor == null || minecraft.player == null) {
			System.err.println("Failed to create screen for menu type: " + type);
			return;
		}
		Inventory inventory = minecraft.player.getInventory();
		AbstractContainerMenu menu = type.create(containerId, inventory, extraData);
		Screen screen = constructor.create(menu, inventory, title);
		// The client menu is set on the player before setScreen, so the screen's init already sees
		// it.
		minecraft.player.containerMenu = menu;
		minecraft.setScreen(screen);
	}

	// U is bounded by Screen only (the host also asks for MenuAccess<T>), so that the mod's lambda form infers.
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
