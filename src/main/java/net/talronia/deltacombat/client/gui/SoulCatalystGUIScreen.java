/*
 * Draws the soul catalyst panel: it layers the background textures and three slot highlights, then
 * shows a tooltip over each of three slot areas when the matching procedure allows it. A single
 * image button sends id 0 both to the server and to the local handler. The button is also stored
 * in the menu's shared guistate map.
 */
package net.talronia.deltacombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.SoulCatalystGUIButtonMessage;
import net.talronia.deltacombat.procedures.ShowTooltip1Procedure;
import net.talronia.deltacombat.procedures.ShowTooltip2Procedure;
import net.talronia.deltacombat.procedures.ShowTooltip3Procedure;
import net.talronia.deltacombat.world.inventory.SoulCatalystGUIMenu;

public class SoulCatalystGUIScreen extends AbstractContainerScreen<SoulCatalystGUIMenu> {
	/**
	 * Static map shared with SoulCatalystGUIMenu; init overwrites the button entry each time it
	 * runs.
	 */
	private final static HashMap<String, Object> guistate = SoulCatalystGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_revealdeltacombatgui;

	public SoulCatalystGUIScreen(SoulCatalystGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes set the centring of leftPos/topPos and match the 281x237 background blits.
		this.imageWidth = 281;
		this.imageHeight = 237;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("deltacombat:textures/screens/soul_catalyst_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
		// A tooltip appears only when its procedure returns true and the cursor lies strictly
		// inside its 24x24 area. The highlight drawn at leftPos+119, for example, falls within the
		// first area, which runs from 116 to 138.
		if (ShowTooltip1Procedure.execute(entity) && mouseX > leftPos + 115 && mouseX < leftPos + 139 && mouseY > topPos + 52 && mouseY < topPos + 76) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.soul_catalyst_gui.tooltip_default_card"), mouseX, mouseY);
		}
		if (ShowTooltip2Procedure.execute(entity) && mouseX > leftPos + 139 && mouseX < leftPos + 163 && mouseY > topPos + 53 && mouseY < topPos + 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.soul_catalyst_gui.tooltip_monster_soul"), mouseX, mouseY);
		}
		if (ShowTooltip3Procedure.execute(entity) && mouseX > leftPos + 181 && mouseX < leftPos + 205 && mouseY > topPos + 53 && mouseY < topPos + 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.soul_catalyst_gui.tooltip_result_card"), mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Both backgrounds cover the same 281x237 rectangle, and this later blit draws over the
		// first one.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/soulcatalystgui.png"), this.leftPos + 0, this.topPos + 0, 0, 0, 281, 237, 281, 237);
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slotdeltacombatgui_hovered.png"), this.leftPos + 119, this.topPos + 56, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slotdeltacombatgui_hovered.png"), this.leftPos + 141, this.topPos + 56, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slotdeltacombatgui_hovered.png"), this.leftPos + 184, this.topPos + 56, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container directly and consumes the event.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		super.init();
		// The two textures give this 64x16 button a hover image, chosen by sprites.get in
		// renderWidget.
		imagebutton_revealdeltacombatgui = new ImageButton(this.leftPos + 119, this.topPos + 98, 64, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/revealdeltacombatgui.png"), ResourceLocation.parse("deltacombat:textures/screens/revealdeltacombatgui_hovered.png")), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new SoulCatalystGUIButtonMessage(0, x, y, z));
			SoulCatalystGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_revealdeltacombatgui", imagebutton_revealdeltacombatgui);
		this.addRenderableWidget(imagebutton_revealdeltacombatgui);
	}
}
