// Stand-in of the host's Screen, for running the mod here.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> renderables = new ArrayList<>();
	private final List<AbstractWidget> children = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		children.clear();
		init();
	}

	protected void init() {
	}

	public void resize(Minecraft minecraft, int width, int height) {
		init(minecraft, width, height);
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables)
			widget.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	/**
	 * Draws nothing in this stub, unlike Minecraft, which fills the area behind the screen before
	 * the widgets are drawn.
	 */
	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Escape always closes the screen here, unlike Minecraft, which first asks
		// shouldCloseOnEsc().
		if (keyCode == 256) {
			onClose();
			return true;
		}
		for (AbstractWidget child : children)
			if (child.isFocused())
				return child.keyPressed(keyCode, scanCode, modifiers);
		return false;
	}

	public boolean charTyped(char codePoint, int modifiers) {
		for (AbstractWidget child : children)
			if (child.isFocused())
				return child.charTyped(codePoint, modifiers);
		return false;
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void tick() {
	}

	public void removed() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected <T extends AbstractWidget> T addWidget(T widget) {
		children.add(widget);
		return widget;
	}
}
