/*
 * Client screen for the spell selector menu. It draws a fixed 251 by 181 panel, shows the player's
 * four current spell entries beside four buttons, and closes on one key. Each button click sends a
 * SpellSelectorButtonMessage to the server with the button's index from 0 to 3 and the menu's x, y
 * and z, and runs the same handler on the client. The world, position and player are copied from
 * the menu when the screen is built. The buttons are stored in the menu's static guistate map
 * under fixed keys.
 */
package net.talronia.deltacombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.SpellSelectorButtonMessage;
import net.talronia.deltacombat.procedures.ShowSpell1Procedure;
import net.talronia.deltacombat.procedures.ShowSpell2Procedure;
import net.talronia.deltacombat.procedures.ShowSpell3Procedure;
import net.talronia.deltacombat.procedures.ShowSpell4Procedure;
import net.talronia.deltacombat.world.inventory.SpellSelectorMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class SpellSelectorScreen extends AbstractContainerScreen<SpellSelectorMenu> {
	/**
	 * This is the same map instance as SpellSelectorMenu.guistate, so entries put here can be read
	 * through the menu's map.
	 */
	private final static HashMap<String, Object> guistate = SpellSelectorMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_set_as_spell_1;
	Button button_set_as_spell_2;
	Button button_set_as_spell_3;
	Button button_set_as_spell_4;

	public SpellSelectorScreen(SpellSelectorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are set before init runs, because the base init centres the panel with leftPos =
		// (width - imageWidth) / 2; a 427 wide window, for example, gives (427 - 251) / 2 = 88.
		// They match the texture size used in renderBg.
		this.imageWidth = 251;
		this.imageHeight = 181;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		// super.render draws the background, widgets and labels, and tooltips are drawn after it
		// so they appear on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour removes any leftover tint, and blending lets the texture's
		// transparent pixels show through. Blending is turned off again afterwards so later
		// drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size is given as 251 by 181, the same as the drawn region, so the whole
		// image is copied one to one.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/guiundertale.png"), this.leftPos + 0, this.topPos + 0, 0, 0, 251, 181, 251, 181);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes through the player rather than only the screen, so the open menu is
		// closed as well, and the key is reported as handled.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel's top left corner. Colour -1 is opaque white,
		// and the negative values below are opaque greys.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.spell_selector.label_spellselector"), 8, 14, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.spell_selector.label_current"), 125, 14, -6710887, false);
		// The spell texts are recomputed from the player on every frame. Their y offsets of 32,
		// 59, 86 and 113 line up with the four buttons built in init.
		guiGraphics.drawString(this.font, ShowSpell1Procedure.execute(entity), 125, 32, -6710887, false);
		guiGraphics.drawString(this.font, ShowSpell2Procedure.execute(entity), 125, 59, -6710887, false);
		guiGraphics.drawString(this.font, ShowSpell3Procedure.execute(entity), 125, 86, -6710887, false);
		guiGraphics.drawString(this.font, ShowSpell4Procedure.execute(entity), 125, 113, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.spell_selector.label_every_spell_is_lost_after_learni"), 17, 158, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.spell_selector.label_set_the_spell_in_your_main_hand"), 17, 140, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.spell_selector.label_selected_slot"), 17, 149, -1, false);
	}

	@Override
	public void init() {
		// init runs again when the window is resized, so the buttons are rebuilt at the new
		// leftPos and topPos and their guistate entries are overwritten under the same keys.
		super.init();
		this.button_set_as_spell_1 = new PlainTextButton(this.leftPos + 17, this.topPos + 32, 97, 20, Component.translatable("gui.deltacombat.spell_selector.button_set_as_spell_1"), e -> {
			// Index 0 is the first spell slot. The local call runs the same action on the client
			// right away, with the same index and position.
			PacketDistributor.sendToServer(new SpellSelectorButtonMessage(0, x, y, z));
			SpellSelectorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		guistate.put("button:button_set_as_spell_1", this.button_set_as_spell_1);
		this.addRenderableWidget(this.button_set_as_spell_1);
		this.button_set_as_spell_2 = new PlainTextButton(this.leftPos + 17, this.topPos + 59, 97, 20, Component.translatable("gui.deltacombat.spell_selector.button_set_as_spell_2"), e -> {
			PacketDistributor.sendToServer(new SpellSelectorButtonMessage(1, x, y, z));
			SpellSelectorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_set_as_spell_2", this.button_set_as_spell_2);
		this.addRenderableWidget(this.button_set_as_spell_2);
		this.button_set_as_spell_3 = new PlainTextButton(this.leftPos + 17, this.topPos + 86, 97, 20, Component.translatable("gui.deltacombat.spell_selector.button_set_as_spell_3"), e -> {
			PacketDistributor.sendToServer(new SpellSelectorButtonMessage(2, x, y, z));
			SpellSelectorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		guistate.put("button:button_set_as_spell_3", this.button_set_as_spell_3);
		this.addRenderableWidget(this.button_set_as_spell_3);
		this.button_set_as_spell_4 = new PlainTextButton(this.leftPos + 17, this.topPos + 113, 97, 20, Component.translatable("gui.deltacombat.spell_selector.button_set_as_spell_4"), e -> {
			PacketDistributor.sendToServer(new SpellSelectorButtonMessage(3, x, y, z));
			SpellSelectorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.font);
		guistate.put("button:button_set_as_spell_4", this.button_set_as_spell_4);
		this.addRenderableWidget(this.button_set_as_spell_4);
	}
}
