/*
 * Client-side container screen showing a player's character sheet: a class card, a posed player
 * model, stat and spell text, and scarf and ring slots with equip and remove buttons. Each frame,
 * renderBg and renderLabels ask procedure classes, with the screen's player as input, which card
 * and slot art to draw and what text to print, so the sheet follows changes while it is open. Each
 * of the five buttons sends a DeltaCombatMenuButtonMessage with its index (0 to 4) and the menu's
 * x, y, z to the server, and also runs the same handler locally. Every button is stored in the
 * menu's shared guistate map under a "button:" key. Escape closes the container through the
 * player.
 */
package net.talronia.deltacombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.DeltaCombatMenuButtonMessage;
import net.talronia.deltacombat.procedures.CostSpell3Procedure;
import net.talronia.deltacombat.procedures.CostSpell4Procedure;
import net.talronia.deltacombat.procedures.PlayerModelProcedure;
import net.talronia.deltacombat.procedures.ShowArcherProcedure;
import net.talronia.deltacombat.procedures.ShowAttackProcedure;
import net.talronia.deltacombat.procedures.ShowBerserkerProcedure;
import net.talronia.deltacombat.procedures.ShowBloodDamageProcedure;
import net.talronia.deltacombat.procedures.ShowCostOfSpell1Procedure;
import net.talronia.deltacombat.procedures.ShowCostOfSpell2Procedure;
import net.talronia.deltacombat.procedures.ShowCryomancerProcedure;
import net.talronia.deltacombat.procedures.ShowDEFProcedure;
import net.talronia.deltacombat.procedures.ShowDivineDamageProcedure;
import net.talronia.deltacombat.procedures.ShowFireDamageProcedure;
import net.talronia.deltacombat.procedures.ShowGluttonProcedure;
import net.talronia.deltacombat.procedures.ShowHPSProcedure;
import net.talronia.deltacombat.procedures.ShowHealerProcedure;
import net.talronia.deltacombat.procedures.ShowIceDamageProcedure;
import net.talronia.deltacombat.procedures.ShowKnightProcedure;
import net.talronia.deltacombat.procedures.ShowLastResortProcedure;
import net.talronia.deltacombat.procedures.ShowMagicDamageProcedure;
import net.talronia.deltacombat.procedures.ShowMagicResistanceProcedure;
import net.talronia.deltacombat.procedures.ShowPlayerNameProcedure;
import net.talronia.deltacombat.procedures.ShowPrecisionProcedure;
import net.talronia.deltacombat.procedures.ShowPyromancerProcedure;
import net.talronia.deltacombat.procedures.ShowRingThingsProcedure;
import net.talronia.deltacombat.procedures.ShowScarfThingsProcedure;
import net.talronia.deltacombat.procedures.ShowSpell1Procedure;
import net.talronia.deltacombat.procedures.ShowSpell2Procedure;
import net.talronia.deltacombat.procedures.ShowSpell3Procedure;
import net.talronia.deltacombat.procedures.ShowSpell4Procedure;
import net.talronia.deltacombat.procedures.ShowSpikyProcedure;
import net.talronia.deltacombat.procedures.ShowSwordmanProcedure;
import net.talronia.deltacombat.procedures.ShowTheWorldProcedure;
import net.talronia.deltacombat.procedures.ShowWizardProcedure;
import net.talronia.deltacombat.world.inventory.DeltaCombatMenuMenu;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class DeltaCombatMenuScreen extends AbstractContainerScreen<DeltaCombatMenuMenu> {
	/**
	 * Same static map object as DeltaCombatMenuMenu.guistate, so widgets put here in init are
	 * reachable from the menu side; each init overwrites the same five keys rather than adding new
	 * ones.
	 */
	private final static HashMap<String, Object> guistate = DeltaCombatMenuMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and sent unchanged with every button message and local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_change;
	Button button_equip;
	Button button_equip1;
	ImageButton imagebutton_xred;
	ImageButton imagebutton_xred1;

	/**
	 * imageWidth and imageHeight are set here, before init runs, so AbstractContainerScreen
	 * centres the 330x208 panel from them; for example, a 480-wide window gives leftPos = (480 -
	 * 330) / 2 = 75.
	 */
	public DeltaCombatMenuScreen(DeltaCombatMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 330;
		this.imageHeight = 208;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: background first, then super.render (panel via renderBg, widgets, slots,
		// labels), then the model, and tooltips last so they sit on top of everything else.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The model is drawn only when the procedure's result is a LivingEntity; any other result
		// skips it. Yaw and pitch of 0 pose it facing the viewer at scale 20.
		if (PlayerModelProcedure.execute(entity) instanceof LivingEntity livingEntity)
			this.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 85, this.topPos + 66, 20, 0, 0, livingEntity);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
		// Bounds are exclusive, so this 24-pixel box reacts only for mouseX from leftPos + 18 to
		// leftPos + 40, and likewise for y.
		if (mouseX > leftPos + 17 && mouseX < leftPos + 41 && mouseY > topPos + 66 && mouseY < topPos + 90)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.delta_combat_menu.tooltip_change_card"), mouseX, mouseY);
		// The scarf tooltip uses the same procedure that gates the scarf slot art in renderBg, so
		// it appears only when that slot is drawn.
		if (ShowScarfThingsProcedure.execute(entity)) {
			if (mouseX > leftPos + 166 && mouseX < leftPos + 190 && mouseY > topPos + 10 && mouseY < topPos + 34)
				guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.delta_combat_menu.tooltip_scarf"), mouseX, mouseY);
		}
		// Unlike the slot tooltip above, this box is not gated and covers part of the scarf equip
		// button created in init.
		if (mouseX > leftPos + 140 && mouseX < leftPos + 164 && mouseY > topPos + 11 && mouseY < topPos + 35)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.delta_combat_menu.tooltip_sets_in_the_scarf_slot_item_in_m"), mouseX, mouseY);
		// Ring tooltip gated the same way as the ring slot art, 25 pixels below the scarf box.
		if (ShowRingThingsProcedure.execute(entity)) {
			if (mouseX > leftPos + 166 && mouseX < leftPos + 190 && mouseY > topPos + 35 && mouseY < topPos + 59)
				guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.delta_combat_menu.tooltip_ring"), mouseX, mouseY);
		}
		// Not gated; overlaps the ring equip button at leftPos + 138, topPos + 35.
		if (mouseX > leftPos + 139 && mouseX < leftPos + 163 && mouseY > topPos + 33 && mouseY < topPos + 57)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.delta_combat_menu.tooltip_sets_in_the_ring_slot_item_in_ma"), mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to opaque white and enabling blending lets the PNG alpha
		// show; blending is switched off again at the end so later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background texture is blitted whole at its native 330x210 size, starting one pixel
		// above topPos.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombatmenu.png"), this.leftPos + 0, this.topPos + -1, 0, 0, 330, 210, 330, 210);
		// The default card is always drawn first; each class check after it blits over the same
		// 64x64 spot, so if several procedures return true, the last one in this sequence is what
		// shows.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/defaultcard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowHealerProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/healercard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowBerserkerProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/berserkercard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowKnightProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/knightcard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowWizardProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/wizardcard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowGluttonProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/gluttonycard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowSwordmanProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/swordmancard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowTheWorldProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/theworldcard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowCryomancerProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/cryomancercard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowPyromancerProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/pyromancercard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowArcherProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/archercard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowLastResortProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/lastresortcard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		if (ShowSpikyProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/spikycard.png"), this.leftPos + -4, this.topPos + 5, 0, 0, 64, 64, 64, 64);
		// Each slot gets a highlight texture and then its icon, both behind the same procedure,
		// which is evaluated once per blit.
		if (ShowScarfThingsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slotdeltacombatgui_hovered.png"), this.leftPos + 174, this.topPos + 15, 0, 0, 16, 16, 16, 16);
		if (ShowScarfThingsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/scarfslot.png"), this.leftPos + 174, this.topPos + 14, 0, 0, 16, 16, 16, 16);
		if (ShowRingThingsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slotdeltacombatgui_hovered.png"), this.leftPos + 174, this.topPos + 35, 0, 0, 16, 16, 16, 16);
		if (ShowRingThingsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/ringslot.png"), this.leftPos + 174, this.topPos + 35, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's escape key code. closeContainer goes through the player, so the
		// server-side menu is closed too; returning true stops the superclass from handling the
		// key again. Every other key falls through unchanged.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos, because AbstractContainerScreen
		// translates before calling renderLabels. Colour -1 is opaque white; the last argument
		// turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_stats"), 73, 91, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_spells"), 236, 91, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_char"), 74, 10, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_a_determinated_human"), 209, 19, -1, false);
		// The TP header and the four cost values below it share one colour, forming a cost column
		// at x = 209 beside the spell names at x = 236.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_tp"), 209, 91, -12829636, false);
		// Spell names come from procedures each frame on rows 109, 127, 145 and 163, spaced 18
		// pixels apart; the cost lines further down reuse exactly these rows.
		guiGraphics.drawString(this.font, ShowSpell1Procedure.execute(entity), 236, 109, -1, false);
		guiGraphics.drawString(this.font, ShowSpell2Procedure.execute(entity), 236, 127, -1, false);
		guiGraphics.drawString(this.font, ShowSpell3Procedure.execute(entity), 236, 145, -1, false);
		guiGraphics.drawString(this.font, ShowSpell4Procedure.execute(entity), 236, 163, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_atk"), 11, 100, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_def"), 11, 118, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_hps"), 11, 136, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_mres"), 11, 172, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_mdmg"), 11, 154, -1, false);
		// Costs for spells 3 and 4 come from differently named procedures (CostSpell3/CostSpell4),
		// but they are drawn in the same column and colour as the first two.
		guiGraphics.drawString(this.font, ShowCostOfSpell1Procedure.execute(entity), 209, 109, -12829636, false);
		guiGraphics.drawString(this.font, ShowCostOfSpell2Procedure.execute(entity), 209, 127, -12829636, false);
		guiGraphics.drawString(this.font, CostSpell3Procedure.execute(entity), 209, 145, -12829636, false);
		guiGraphics.drawString(this.font, CostSpell4Procedure.execute(entity), 209, 163, -12829636, false);
		// Stat values sit at x = 38, to the right of the labels at x = 11, on the same rows; MDMG
		// and MRES are paired by row (154 and 172), not by the order the labels are drawn in.
		guiGraphics.drawString(this.font, ShowAttackProcedure.execute(entity), 38, 100, -1, false);
		guiGraphics.drawString(this.font, ShowDEFProcedure.execute(entity), 38, 118, -1, false);
		guiGraphics.drawString(this.font, ShowHPSProcedure.execute(entity), 38, 136, -1, false);
		guiGraphics.drawString(this.font, ShowMagicDamageProcedure.execute(entity), 38, 154, -1, false);
		guiGraphics.drawString(this.font, ShowMagicResistanceProcedure.execute(entity), 38, 172, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_their_will_power"), 209, 28, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_so_strong_that_it"), 209, 37, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_could_break_the_world_in"), 209, 46, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_in_half"), 209, 55, -1, false);
		// Player name on the top line of the description column, above the fixed flavour-text
		// lines at rows 19 to 55.
		guiGraphics.drawString(this.font, ShowPlayerNameProcedure.execute(entity), 209, 10, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_pre"), 11, 190, -1, false);
		// Precision value is drawn one pixel above its label (189 against 190).
		guiGraphics.drawString(this.font, ShowPrecisionProcedure.execute(entity), 38, 189, -1, false);
		// Elemental damage labels sit at x = 110 with their values at x = 138, on rows 102, 119,
		// 137 and 155; each row uses its own colour.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_fdmg"), 110, 102, -26368, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_idmg"), 110, 119, -13369345, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_bdmg"), 110, 137, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.delta_combat_menu.label_ddmg"), 110, 155, -154, false);
		guiGraphics.drawString(this.font, ShowFireDamageProcedure.execute(entity), 138, 102, -26368, false);
		guiGraphics.drawString(this.font, ShowIceDamageProcedure.execute(entity), 138, 119, -13369345, false);
		guiGraphics.drawString(this.font, ShowBloodDamageProcedure.execute(entity), 138, 137, -6750208, false);
		guiGraphics.drawString(this.font, ShowDivineDamageProcedure.execute(entity), 138, 155, -154, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it must run before the buttons are positioned
		// from them; on resize, init runs again and builds fresh widgets.
		super.init();
		// Index 0 is the card-change button, placed under the card and inside the change-card
		// tooltip area.
		button_change = new PlainTextButton(this.leftPos + 14, this.topPos + 71, 56, 20, Component.translatable("gui.deltacombat.delta_combat_menu.button_change"), e -> {
			// The server receives the index and the menu position; the local handleButtonAction
			// call with the same arguments runs the handler on the client as well. The empty array
			// sends no extra payloads alongside the message.
			PacketDistributor.sendToServer(new DeltaCombatMenuButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			DeltaCombatMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		guistate.put("button:button_change", button_change);
		addRenderableWidget(button_change);
		// Index 1 equips into the scarf row; index 2 below does the same for the ring row.
		button_equip = new PlainTextButton(this.leftPos + 138, this.topPos + 16, 51, 20, Component.translatable("gui.deltacombat.delta_combat_menu.button_equip"), e -> {
			PacketDistributor.sendToServer(new DeltaCombatMenuButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			DeltaCombatMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_equip", button_equip);
		addRenderableWidget(button_equip);
		button_equip1 = new PlainTextButton(this.leftPos + 138, this.topPos + 35, 51, 20, Component.translatable("gui.deltacombat.delta_combat_menu.button_equip1"), e -> {
			PacketDistributor.sendToServer(new DeltaCombatMenuButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			DeltaCombatMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		guistate.put("button:button_equip1", button_equip1);
		addRenderableWidget(button_equip1);
		// Indexes 3 and 4 are 4x4 red X buttons placed just right of the scarf and ring slots.
		imagebutton_xred = new ImageButton(this.leftPos + 190, this.topPos + 14, 4, 4,
				new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/xred.png"), ResourceLocation.parse("deltacombat:textures/screens/xredhovered.png")), e -> {
					PacketDistributor.sendToServer(new DeltaCombatMenuButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
					DeltaCombatMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			// This override blits the selected texture as a whole image scaled to the widget's
			// size, rather than drawing it as a GUI sprite. sprites.get picks the hovered texture
			// when the button is hovered or focused.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		guistate.put("button:imagebutton_xred", imagebutton_xred);
		addRenderableWidget(imagebutton_xred);
		imagebutton_xred1 = new ImageButton(this.leftPos + 190, this.topPos + 34, 4, 4,
				new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/xred.png"), ResourceLocation.parse("deltacombat:textures/screens/xredhovered.png")), e -> {
					PacketDistributor.sendToServer(new DeltaCombatMenuButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
					DeltaCombatMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		guistate.put("button:imagebutton_xred1", imagebutton_xred1);
		addRenderableWidget(imagebutton_xred1);
	}

	/**
	 * Temporarily poses the entity and draws it with InventoryScreen.renderEntityInInventory. The
	 * yaw and pitch arguments are multipliers, not degrees: yaw 1 gives body 200 and head 220, and
	 * pitch 1 tilts the head by -20 degrees and the camera by 20 degrees.
	 */
	private void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x0, int y0, int scale, float yaw, float pitch, LivingEntity entity) {
		// rotateZ(PI) turns the model so it is not upside down in GUI space, where y grows
		// downward; the pitch rotation is then combined into it.
		Quaternionf quaternionf = new Quaternionf().rotateZ((float) Math.PI);
		Quaternionf quaternionf1 = new Quaternionf().rotateX(pitch * 20.0F * ((float) Math.PI / 180F));
		quaternionf.mul(quaternionf1);
		// The five rotation fields of the live entity are saved here and restored after drawing;
		// without the restore, the real player would keep the posed rotations after the preview.
		float savedBodyRot = entity.yBodyRot;
		float savedYRot = entity.getYRot();
		float savedXRot = entity.getXRot();
		float savedHeadRotO = entity.yHeadRotO;
		float savedHeadRot = entity.yHeadRot;
		// With yaw 0, body and head are set to 180, facing the viewer; head and previous-head are
		// set equal so no turn is interpolated between frames.
		entity.yBodyRot = 180.0F + yaw * 20.0F;
		entity.setYRot(180.0F + yaw * 40.0F);
		entity.setXRot(-pitch * 20.0F);
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();
		// A zero offset vector keeps the model centred on (x0, y0); quaternionf1 alone is passed
		// as the camera orientation.
		InventoryScreen.renderEntityInInventory(guiGraphics, x0, y0, scale, new Vector3f(0.0F, 0.0F, 0.0F), quaternionf, quaternionf1, entity);
		entity.yBodyRot = savedBodyRot;
		entity.setYRot(savedYRot);
		entity.setXRot(savedXRot);
		entity.yHeadRotO = savedHeadRotO;
		entity.yHeadRot = savedHeadRot;
	}
}
