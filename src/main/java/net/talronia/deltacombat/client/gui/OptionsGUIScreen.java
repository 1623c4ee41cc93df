/*
 * Builds the client-side options panel for the mod, drawn over the menu's area with hover
 * tooltips, on/off indicators and a volume gauge. Each frame it reads the player's current
 * settings through the procedure classes, so what it shows always reflects the latest values. Its
 * widgets are created in init and registered in the menu's shared guistate map. Every button click
 * sends an OptionsGUIButtonMessage with a numeric id to the server and also runs the same id
 * locally through handleButtonAction. The max-health text box is kept across resizes by saving its
 * text before re-initialisation and restoring it afterwards.
 */
package net.talronia.deltacombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.OptionsGUIButtonMessage;
import net.talronia.deltacombat.procedures.ReturnVolumeProcedure;
import net.talronia.deltacombat.procedures.ShowNumberOfMaxHealthProcedure;
import net.talronia.deltacombat.procedures.ShowOffAnimalProcedure;
import net.talronia.deltacombat.procedures.ShowOffMonstersProcedure;
import net.talronia.deltacombat.procedures.ShowOffPlayerProcedure;
import net.talronia.deltacombat.procedures.ShowOnAnimalProcedure;
import net.talronia.deltacombat.procedures.ShowOnMonstersProcedure;
import net.talronia.deltacombat.procedures.ShowOnPlayersProcedure;
import net.talronia.deltacombat.procedures.ShowVolumeProcedure;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;

public class OptionsGUIScreen extends AbstractContainerScreen<OptionsGUIMenu> {
	/**
	 * Static map shared with OptionsGUIMenu; init stores each widget here under "text:" or
	 * "button:" keys, and every re-init replaces those entries with the newly built widgets.
	 */
	private final static HashMap<String, Object> guistate = OptionsGUIMenu.guistate;
	private final Level world;
	/**
	 * Coordinates copied from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	EditBox maxhealthinput;
	Button button_empty;
	Button button_empty1;
	Button button_confirm;
	ImageButton imagebutton_tranzparent32;
	ImageButton imagebutton_tranzparentt;
	ImageButton imagebutton_tranzparentt1;

	public OptionsGUIScreen(OptionsGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes drive the centring of leftPos/topPos in super.init, but the border texture
		// is drawn at leftPos-84, topPos-20 and spans 330x210, so the visible panel reaches well
		// past this 176x166 box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	/**
	 * Returning true pauses a singleplayer game while the screen is open.
	 */
	public boolean isPauseScreen() {
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The edit box is registered with addWidget, which gives it input but not drawing, so it
		// has to be rendered explicitly here.
		this.maxhealthinput.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
		// Each hover area is a 24x24 square with strict bounds; for example, the first one reacts
		// for x from leftPos+48 to leftPos+70. The two volume areas show the text returned by
		// ShowVolumeProcedure, which is recomputed every frame.
		if (mouseX > this.leftPos + 47 && mouseX < this.leftPos + 71 && mouseY > this.topPos - 16 && mouseY < this.topPos + 8)
			guiGraphics.renderTooltip(font, Component.literal(ShowVolumeProcedure.execute(entity)), mouseX, mouseY);
		if (mouseX > this.leftPos + 51 && mouseX < this.leftPos + 75 && mouseY > this.topPos + 16 && mouseY < this.topPos + 40)
			guiGraphics.renderTooltip(font, Component.literal(ShowVolumeProcedure.execute(entity)), mouseX, mouseY);
		if (mouseX > this.leftPos - 53 && mouseX < this.leftPos - 29 && mouseY > this.topPos + 48 && mouseY < this.topPos + 72)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.options_gui.tooltip_pig_sheep_cow"), mouseX, mouseY);
		if (mouseX > this.leftPos - 49 && mouseX < this.leftPos - 25 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.options_gui.tooltip_zombie_husk_skeleton"), mouseX, mouseY);
		if (mouseX > this.leftPos - 45 && mouseX < this.leftPos - 21 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116)
			guiGraphics.renderTooltip(font, Component.translatable("gui.deltacombat.options_gui.tooltip_if_a_mob_has_more_than_this_valu"), mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombatmenuborders.png"), this.leftPos - 84, this.topPos - 20, 0, 0, 330, 210, 330, 210);
		// Each on/off pair is drawn at the same spot, so the procedures decide which image shows.
		// If both return true, the off image is drawn over the on image; if neither does, nothing
		// is drawn.
		if (ShowOnAnimalProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/ondeltacombat.png"), this.leftPos - 10, this.topPos + 57, 0, 0, 16, 8, 16, 8);
		if (ShowOffAnimalProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/offdeltacombat.png"), this.leftPos - 10, this.topPos + 57, 0, 0, 16, 8, 16, 8);
		if (ShowOnMonstersProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/ondeltacombat.png"), this.leftPos - 9, this.topPos + 76, 0, 0, 16, 8, 16, 8);
		if (ShowOffMonstersProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/offdeltacombat.png"), this.leftPos - 9, this.topPos + 76, 0, 0, 16, 8, 16, 8);
		if (ShowOnPlayersProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/ondeltacombat.png"), this.leftPos + 79, this.topPos + 56, 0, 0, 16, 8, 16, 8);
		if (ShowOffPlayerProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/offdeltacombat.png"), this.leftPos + 79, this.topPos + 56, 0, 0, 16, 8, 16, 8);
		// The texture is 32x224, which holds seven 32-pixel frames. The cast applies before the
		// multiply, so a volume of 2.7 becomes 2, giving v = 64 (third frame); 9 gives 288,
		// clamped to 192 (last frame); a negative value clamps to 0.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombatvolume.png"), this.leftPos + 27, this.topPos - 8, 0, Mth.clamp((int) ReturnVolumeProcedure.execute(entity) * 32, 0, 192), 32, 32, 32, 224);
		// Only the top 24 rows of the 28x48 texture are drawn, because v is fixed at 0.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/annoyingdogsleeping.png"), this.leftPos + 78, this.topPos + 80, 0, 0, 28, 24, 28, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container for the local player and consumes the event before any
		// other handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the text box has focus, it receives every other key, and its result is returned,
		// so typed characters never reach the screen's own key handling.
		if (maxhealthinput.isFocused())
			return maxhealthinput.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize rebuilds the widgets through init, which creates a new empty EditBox, so
		// the typed text must be read before and written back after.
		String maxhealthinputValue = maxhealthinput.getValue();
		super.resize(minecraft, width, height);
		maxhealthinput.setValue(maxhealthinputValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel origin, so negative x values draw to the left
		// of leftPos; the colours are packed ARGB ints.
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_options"), -75, -11, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_battle_music_volume"), -73, 8, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_toggle_deltacombat_for"), -73, 40, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_animals"), -57, 56, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_monsters"), -57, 76, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_max_health"), -57, 100, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_players"), 35, 56, -6710887, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_current"), 3, 120, -6710887, false);
		// The current max-health value is fetched from the procedure on every frame rather than
		// cached.
		guiGraphics.drawString(this.font, ShowNumberOfMaxHealthProcedure.execute(entity), 47, 120, -13312, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_you_can_also_put_negative_number"), 3, 132, -13421773, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.deltacombat.options_gui.label_deltacombat_off_completely"), 3, 144, -13421773, false);
	}

	@Override
	public void init() {
		super.init();
		// The anonymous subclass shows the translated placeholder as a suggestion only while the
		// box is empty, and re-checks after each insertion and cursor move.
		this.maxhealthinput = new EditBox(this.font, this.leftPos + 4, this.topPos + 97, 118, 18, Component.translatable("gui.deltacombat.options_gui.maxhealthinput")) {
			@Override
			public void insertText(String text) {
				super.insertText(text);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.deltacombat.options_gui.maxhealthinput").getString());
				else
					setSuggestion(null);
			}

			@Override
			public void moveCursorTo(int pos, boolean select) {
				super.moveCursorTo(pos, select);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.deltacombat.options_gui.maxhealthinput").getString());
				else
					setSuggestion(null);
			}
		};
		// A 32767-character limit removes the default short length cap.
		maxhealthinput.setMaxLength(32767);
		// The placeholder is set up front because the box starts empty and no insert or cursor
		// move has happened yet.
		maxhealthinput.setSuggestion(Component.translatable("gui.deltacombat.options_gui.maxhealthinput").getString());
		guistate.put("text:maxhealthinput", maxhealthinput);
		this.addWidget(this.maxhealthinput);
		// Each button sends its own id (0 to 5, in creation order) to the server and runs the same
		// id on the client right away.
		button_empty = new PlainTextButton(this.leftPos + 55, this.topPos - 8, 30, 20, Component.translatable("gui.deltacombat.options_gui.button_empty"), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(0, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		guistate.put("button:button_empty", button_empty);
		this.addRenderableWidget(button_empty);
		button_empty1 = new PlainTextButton(this.leftPos + 55, this.topPos + 16, 30, 20, Component.translatable("gui.deltacombat.options_gui.button_empty1"), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(1, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_empty1", button_empty1);
		this.addRenderableWidget(button_empty1);
		button_confirm = new PlainTextButton(this.leftPos + 127, this.topPos + 100, 61, 20, Component.translatable("gui.deltacombat.options_gui.button_confirm"), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(2, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		guistate.put("button:button_confirm", button_confirm);
		this.addRenderableWidget(button_confirm);
		// These transparent 16x16 buttons sit over the on/off indicators drawn in renderBg; for
		// example, this one spans topPos+53 to +69 and covers the 8-pixel indicator at topPos+57.
		imagebutton_tranzparent32 = new ImageButton(this.leftPos - 10, this.topPos + 53, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(3, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The whole texture is drawn at the widget's size instead of a sprite-atlas
				// lookup; both sprite states point to the same file, so hovering changes nothing
				// visible.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparent32", imagebutton_tranzparent32);
		this.addRenderableWidget(imagebutton_tranzparent32);
		imagebutton_tranzparentt = new ImageButton(this.leftPos - 9, this.topPos + 72, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(4, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparentt", imagebutton_tranzparentt);
		this.addRenderableWidget(imagebutton_tranzparentt);
		imagebutton_tranzparentt1 = new ImageButton(this.leftPos + 79, this.topPos + 52, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			net.neoforged.neoforge.network.PacketDistributor.sendToServer(new OptionsGUIButtonMessage(5, x, y, z));
			OptionsGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparentt1", imagebutton_tranzparentt1);
		this.addRenderableWidget(imagebutton_tranzparentt1);
	}
}
