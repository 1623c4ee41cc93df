// Stand-in of the host's GuiGraphics, for running the mod here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	// [host] what was drawn, so a test can read what a screen or overlay shows
	public final List<String> strings = new ArrayList<>();
	public final List<ResourceLocation> textures = new ArrayList<>();
	private final int width;
	private final int height;

	// [host]
	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	/**
	 * Only the texture is recorded; the host actually draws it.
	 */
	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		textures.add(atlasLocation);
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		textures.add(sprite);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text != null)
			strings.add(text);
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}

	/**
	 * Records the tooltip text as a drawn string; the host renders a tooltip box at the mouse.
	 */
	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		strings.add(text.getString());
	}
}
