/*
 * Checks what the mod's screens show and do once opened in game. Each test sets fields of the
 * player's synced variables, opens a menu through the confirm-key procedure or a block use, and
 * ticks StandInHost until the client screen is up. It then reads what the last screen frame drew
 * (strings and texture paths) and which container menu the server and client players hold. Buttons
 * are clicked by their guistate key, followed by two more ticks so the change shows in a later
 * frame.
 */
package net.talronia.deltacombat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.client.gui.*;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModBlocks;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.network.DeltacombatModVariables.PlayerVariables;
import net.talronia.deltacombat.procedures.ConfirmPositionOnKeyReleasedProcedure;
import net.talronia.deltacombat.world.inventory.*;

class ScreensTest {
	ServerPlayer player;
	PlayerVariables vars;
	Minecraft client;

	/**
	 * Runs before each test, so each one gets the player and client of a world that TestWorld.join
	 * has just loaded. vars is the player's attached data, which the tests write before opening a
	 * screen and read back after clicks.
	 */
	@BeforeEach
	void join() {
		player = TestWorld.join();
		vars = TestWorld.vars(player);
		client = StandInHost.client();
	}

	/** The key menu's confirm step with this menu chosen, then the ticks that bring the screen up. */
	Screen open(int index) {
		// MenuIsOpen must be true, or the confirm step opens nothing, as the last test shows.
		// Index picks the menu, and the values are synced before the procedure runs.
		vars.MenuIsOpen = true;
		vars.Index = index;
		vars.syncPlayerVariables(player);
		ConfirmPositionOnKeyReleasedProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
		// The result is read after two host ticks and may be null when no screen opened; open(0)
		// is an example.
		StandInHost.tick(2);
		return client.screen;
	}

	List<String> drawn() {
		// The strings come in draw order. The tests rely on that order through indexOf and subList
		// to find the rows that follow a label.
		return client.lastScreenGraphics.strings;
	}

	/** The animal, monster and player switches as the options screen draws them. */
	List<String> switches() {
		// Keeps only the on/off switch pictures, in draw order, and cuts off the 17-character
		// "textures/screens/" prefix. For example, "textures/screens/offdeltacombat.png" becomes
		// substring(17, 20), which is "off".
		return client.lastScreenGraphics.textures.stream().map(t -> t.getPath()).filter(p -> p.matches(".*/(on|off)deltacombat.png")).map(p -> p.substring(17, p.indexOf("deltacombat"))).toList();
	}

	@Test
	void optionsScreenShowsTheSwitchesAndTheVolumeOfTwoSettings() {
		vars.Deltacombat_Animal = true;
		vars.Deltacombat_Monsters = false;
		vars.Deltacombat_Creatures = true;
		vars.Volume = 0.5;
		vars.Deltacombat_MaxHealth = 30;
		assertInstanceOf(OptionsGUIScreen.class, open(4));
		client.mouseX = 185; // over the volume buttons of the panel at (125, 37)
		client.mouseY = 30;
		// One more tick so that the frame is drawn with the mouse at (185, 30).
		StandInHost.tick();
		assertEquals(List.of("on", "off", "on"), switches());
		// Volume 0.5 is drawn as "50%" and MaxHealth 30 as the double "30.0". The drawn list goes
		// into the failure message.
		assertTrue(drawn().containsAll(List.of("50%", "30.0")), drawn().toString());
		for (String widget : List.of("imagebutton_tranzparent32", "imagebutton_tranzparentt", "imagebutton_tranzparentt1", "button_empty"))
			TestWorld.press(OptionsGUIMenu.guistate, widget);
		// The clicks change the variables. Only after these ticks do the switches and "60%" show
		// in the drawn frame.
		StandInHost.tick(2);
		assertEquals(List.of("off", "on", "off"), switches());
		assertTrue(drawn().contains("60%"), drawn().toString());
		assertFalse(vars.Deltacombat_Animal);
		assertEquals(0.6, vars.Volume, 1e-9);
	}

	@Test
	void spellSelectorShowsTheSpellsOfTheFourSlots() {
		vars.Spell1 = "Rude Buster";
		vars.Spell2 = "Heal Prayer";
		vars.Spell3 = "Ice Shock";
		vars.Spell4 = "Red Buster";
		assertInstanceOf(SpellSelectorScreen.class, open(3));
		// The label key is drawn as it is, untranslated. The four slot rows follow it directly, so
		// row is the index just after the label.
		int row = drawn().indexOf("gui.deltacombat.spell_selector.label_current") + 1;
		assertEquals(List.of("Rude Buster", "Heal Prayer", "Ice Shock", "Red Buster"), drawn().subList(row, row + 4));
	}

	@Test
	void itemsSelectorShowsTheStockedItemsAndNoneForEmptyRows() {
		vars.Item1 = new ItemStack(DeltacombatModItems.RUDE_BUSTER.get(), 3);
		vars.Item3 = new ItemStack(DeltacombatModItems.DEFAULT_CARD.get());
		assertInstanceOf(ItemsSelectorScreen.class, open(1));
		String none = "gui.deltacombat.items_selector.label_none";
		int row = drawn().indexOf("gui.deltacombat.items_selector.label_current") + 1;
		// A stocked slot shows its count and item name, for example "3 rude_buster". Item2 and
		// Item4 were never set, so those rows show the none label key.
		assertEquals(List.of("3 rude_buster", none, "1 default_card", none), drawn().subList(row, row + 4));
		// Opening the items selector also sets AnnoyingDogTimer to 10.
		assertEquals(10, vars.AnnoyingDogTimer);
	}

	@Test
	void characterMenuShowsTheCardTheStatsAndTheEquippedScarf() {
		vars.Card = "The Healer";
		vars.ScarfSlot = new ItemStack(DeltacombatModItems.COOL_SCARF.get());
		player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(7);
		player.getAttribute(Attributes.ARMOR).setBaseValue(4);
		player.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(12);
		player.getAttribute(DeltacombatModAttributes.PRECISION).setBaseValue(0.5);
		player.getAttribute(DeltacombatModAttributes.MAGIC_DAMAGE).setBaseValue(5);
		player.getAttribute(DeltacombatModAttributes.FIRE_DAMAGE).setBaseValue(3);
		player.getAttribute(DeltacombatModAttributes.ICE_DAMAGE).setBaseValue(2);
		player.getAttribute(DeltacombatModAttributes.BLOOD_DAMAGE).setBaseValue(6);
		player.getAttribute(DeltacombatModAttributes.DIVINE_DAMAGE).setBaseValue(9);
		player.setHealth(15);
		assertInstanceOf(DeltaCombatMenuScreen.class, open(2));
		List<String> textures = client.lastScreenGraphics.textures.stream().map(t -> t.getPath()).toList();
		assertTrue(textures.contains("textures/screens/healercard.png"), textures.toString());
		assertFalse(textures.contains("textures/screens/scarfslot.png"));
		// The vanilla attributes are drawn as doubles, "7.0" and "4.0". Magic resistance is drawn
		// as "12" with no decimal. Health is drawn as current over max, "15.0/20.0".
		assertTrue(drawn().containsAll(List.of("7.0", "4.0", "12", "0.5", "15.0/20.0", "5.0", "3.0", "2.0", "6.0", "9.0")), drawn().toString());
		// The scarf set in ScarfSlot appears in slot 0 of the server-side menu that opening this
		// screen gave the player.
		assertEquals("1 cool_scarf", slots(player.containerMenu).get(0).getItem().toString());
	}

	@SuppressWarnings("unchecked")
	static Map<Integer, Slot> slots(Object menu) {
		// Menus are read as a Supplier of their slot map keyed by index. A menu that does not
		// implement it fails here with ClassCastException.
		return ((Supplier<Map<Integer, Slot>>) menu).get();
	}

	@Test
	void escapeClosesTheSoulCatalystScreenAndItsServerMenuAndHandsTheCardBack() {
		BlockPos pos = BlockPos.containing(player.getX() + 2, player.getY(), player.getZ());
		// Right-clicks, with no item, the top face of the block two blocks east of the player.
		DeltacombatModBlocks.SOUL_CATALYST.get().defaultBlockState().useWithoutItem(player.level(), player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
		StandInHost.tick();
		assertInstanceOf(SoulCatalystGUIScreen.class, client.screen);
		slots(player.containerMenu).get(0).set(new ItemStack(DeltacombatModItems.DEFAULT_CARD.get()));
		// 256 is GLFW's Escape key. The client screen closes and the client menu goes back to the
		// inventory at once, before any tick.
		assertTrue(client.screen.keyPressed(256, 0, 0));
		assertNull(client.screen);
		assertSame(client.player.inventoryMenu, client.player.containerMenu);
		// The server menu closes only after the next tick. The card left in the catalyst's slot 0
		// is then back in inventory slot 0.
		StandInHost.tick();
		assertSame(player.inventoryMenu, player.containerMenu);
		assertEquals("1 default_card", player.getInventory().getItem(0).toString());
	}

	@Test
	void theConfirmKeyOpensOnlyWhileTheMenuIsUpAndSwitchesStraightToAnotherMenu() {
		// Index is set but MenuIsOpen is still false, so the procedure opens nothing.
		vars.Index = 3;
		ConfirmPositionOnKeyReleasedProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
		StandInHost.tick(2);
		assertNull(client.screen);
		// Index 0 opens no screen even with the menu open, and the server player keeps the
		// inventory menu.
		assertNull(open(0));
		assertSame(player.inventoryMenu, player.containerMenu);
		assertInstanceOf(SpellSelectorScreen.class, open(3));
		// With the spell selector up, choosing index 2 replaces it directly. The server and client
		// players both end on DeltaCombatMenuMenu.
		assertInstanceOf(DeltaCombatMenuScreen.class, open(2));
		assertInstanceOf(DeltaCombatMenuMenu.class, player.containerMenu);
		assertInstanceOf(DeltaCombatMenuMenu.class, client.player.containerMenu);
	}
}
