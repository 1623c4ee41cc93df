/*
 * Draws the item-stocking screen from the menu's position and player. For each of the four slots
 * it shows either the stocked item's text or a none label, as decided by paired condition
 * procedures. Each of the eight buttons sends its id with the menu position to the server and runs
 * the same handler on the client at once: ids 0 to 3 put into slots and ids 4 to 7 remove from
 * them. Buttons are also stored in the menu's shared guistate map.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.ItemsSelectorButtonMessage;
import net.talronia.deltacombat.procedures.ReturnFrameAnnoyingDogProcedure;
import net.talronia.deltacombat.procedures.ShowItemProcedure;
import net.talronia.deltacombat.procedures.ShowItem2Procedure;
import net.talronia.deltacombat.procedures.ShowItem3Procedure;
import net.talronia.deltacombat.procedures.ShowItem4Procedure;
import net.talronia.deltacombat.procedures.ShowItemConditionProcedure;
import net.talronia.deltacombat.procedures.ShowItemCondition2Procedure;
import net.talronia.deltacombat.procedures.ShowItemCondition3Procedure;
import net.talronia.deltacombat.procedures.ShowItemCondition4Procedure;
import net.talronia.deltacombat.procedures.ShowNoneProcedure;
import net.talronia.deltacombat.procedures.ShowNone1Procedure;
import net.talronia.deltacombat.procedures.ShowNone2Procedure;
import net.talronia.deltacombat.procedures.ShowNone3Procedure;
import net.talronia.deltacombat.world.inventory.ItemsSelectorMenu;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client screen for the four stocked battle items, laid out like SpellSelectorScreen: each row puts
 * the main-hand stack into its slot or takes the stocked one back.
 */
public class ItemsSelectorScreen extends AbstractContainerScreen<ItemsSelectorMenu> {
	/**
	 * Same map object as the menu's static one, so buttons put here can be looked up by anything
	 * reading ItemsSelectorMenu.guistate, under keys of the form button: followed by the field
	 * name.
	 */
	private final static HashMap<String, Object> guistate = ItemsSelectorMenu.guistate;
	private final Level world;
	/**
	 * Menu position, sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_put;
	Button button_put1;
	Button button_put2;
	Button button_put3;
	Button button_remove;
	Button button_remove1;
	Button button_remove2;
	Button button_remove3;

	public ItemsSelectorScreen(ItemsSelectorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 251 by 181 background texture so that leftPos and topPos centre it.
		this.imageWidth = 251;
		this.imageHeight = 181;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: background first, then slots and labels from super, and tooltips last so
		// they sit on top.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/guiundertale.png"), this.leftPos + 0, this.topPos + 0, 0, 0, 251, 181, 251, 181);
		// The awake dog's two frames, switched by AnnoyingDogTimerProcedure while this screen keeps
		// its timer up.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/annoyingdog.png"), this.leftPos + 205, this.topPos + 140, 0, Mth.clamp((int) ReturnFrameAnnoyingDogProcedure.execute(entity) * 24, 0, 24), 28, 24, 28, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key; closing the container here and returning true stops super
		// from handling the key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// -1 is opaque white and -6710887 is 0xFF999999, a grey, used for the text colours.
		// Coordinates are relative to leftPos and topPos.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_itemsselector"), 8, 14, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_current"), 125, 14, -6710887, false);
		// Rows sit 27 pixels apart at y 38, 65, 92 and 119, each 6 below its buttons' top. A row's
		// item text and its none label share one spot, so the two procedures decide which appears,
		// and both draw if both return true.
		if (ShowItemConditionProcedure.execute(entity))
			guiGraphics.drawString(this.font, ShowItemProcedure.execute(entity), 125, 38, -6710887, false);
		if (ShowNoneProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_none"), 125, 38, -6710887, false);
		if (ShowItemCondition2Procedure.execute(entity))
			guiGraphics.drawString(this.font, ShowItem2Procedure.execute(entity), 125, 65, -6710887, false);
		if (ShowNone1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_none"), 125, 65, -6710887, false);
		if (ShowItemCondition3Procedure.execute(entity))
			guiGraphics.drawString(this.font, ShowItem3Procedure.execute(entity), 125, 92, -6710887, false);
		if (ShowNone2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_none"), 125, 92, -6710887, false);
		if (ShowItemCondition4Procedure.execute(entity))
			guiGraphics.drawString(this.font, ShowItem4Procedure.execute(entity), 125, 119, -6710887, false);
		if (ShowNone3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_none"), 125, 119, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.items_selector.label_put_the_item_in_your_main_hand"), 17, 140, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Put buttons share x 17 and width 40, and remove buttons x 62 and width 50. Rows start at
		// y 32 and each is 27 lower than the last.
		this.button_put = new PlainTextButton(this.leftPos + 17, this.topPos + 32, 40, 20, Component.translatable("gui.deltacombat.items_selector.button_put"), e -> {
			// Sent to the server and also handled locally right away, so the client copy updates
			// without waiting; id 0 puts into the first slot.
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(0, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		guistate.put("button:button_put", this.button_put);
		this.addRenderableWidget(this.button_put);
		// Remove ids are put ids plus 4, so this row's put is 0 and its remove is 4.
		this.button_remove = new PlainTextButton(this.leftPos + 62, this.topPos + 32, 50, 20, Component.translatable("gui.deltacombat.items_selector.button_remove"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(4, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}, this.font);
		guistate.put("button:button_remove", this.button_remove);
		this.addRenderableWidget(this.button_remove);
		// Second row, ids 1 and 5; the third row uses 2 and 6, the fourth 3 and 7.
		this.button_put1 = new PlainTextButton(this.leftPos + 17, this.topPos + 59, 40, 20, Component.translatable("gui.deltacombat.items_selector.button_put1"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(1, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_put1", this.button_put1);
		this.addRenderableWidget(this.button_put1);
		this.button_remove1 = new PlainTextButton(this.leftPos + 62, this.topPos + 59, 50, 20, Component.translatable("gui.deltacombat.items_selector.button_remove1"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(5, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}, this.font);
		guistate.put("button:button_remove1", this.button_remove1);
		this.addRenderableWidget(this.button_remove1);
		this.button_put2 = new PlainTextButton(this.leftPos + 17, this.topPos + 86, 40, 20, Component.translatable("gui.deltacombat.items_selector.button_put2"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(2, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		guistate.put("button:button_put2", this.button_put2);
		this.addRenderableWidget(this.button_put2);
		this.button_remove2 = new PlainTextButton(this.leftPos + 62, this.topPos + 86, 50, 20, Component.translatable("gui.deltacombat.items_selector.button_remove2"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(6, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}, this.font);
		guistate.put("button:button_remove2", this.button_remove2);
		this.addRenderableWidget(this.button_remove2);
		this.button_put3 = new PlainTextButton(this.leftPos + 17, this.topPos + 113, 40, 20, Component.translatable("gui.deltacombat.items_selector.button_put3"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(3, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.font);
		guistate.put("button:button_put3", this.button_put3);
		this.addRenderableWidget(this.button_put3);
		this.button_remove3 = new PlainTextButton(this.leftPos + 62, this.topPos + 113, 50, 20, Component.translatable("gui.deltacombat.items_selector.button_remove3"), e -> {
			PacketDistributor.sendToServer(new ItemsSelectorButtonMessage(7, x, y, z));
			ItemsSelectorButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}, this.font);
		guistate.put("button:button_remove3", this.button_remove3);
		this.addRenderableWidget(this.button_remove3);
	}
}
