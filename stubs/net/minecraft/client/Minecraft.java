// Stand-in of the host's Minecraft, for running the mod here.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;
	@Nullable
	public LocalPlayer player;
	public final ClientLevel level;
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	// [host] the GUI size, the mouse, and what the last frame drew (HUD and open screen)
	public int guiWidth = 427;
	public int guiHeight = 240;
	public int mouseX = -1;
	public int mouseY = -1;
	public GuiGraphics lastGuiGraphics;
	@Nullable
	public GuiGraphics lastScreenGraphics;

	// [host] the stand-in host makes one client per world
	public Minecraft(ClientLevel level) {
		this.level = level;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void setScreen(@Nullable Screen screen) {
		if (this.screen != null && screen != this.screen)
			this.screen.removed();
		this.screen = screen;
		if (screen != null) {
			KeyMapping.releaseAll();
			screen.init(this, guiWidth, guiHeight);
		}
	}

	// An integrated server pauses while a pause screen is open.
	public boolean isPaused() {
		return screen != null && screen.isPauseScreen();
	}
}
