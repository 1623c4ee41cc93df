/*
 * Drives what a player does outside battle through key presses and the mod's screens. Covered are
 * the key menu, item storage, spell learning, the character menu with card, scarf and ring,
 * options, the soul catalyst, random numbers, the welcome message and sync with a second player.
 * Before each test a fresh player joins and one tick passes. The static helpers turn key and
 * widget names into presses followed by ticks, so each test reads as inputs, then checks on server
 * vars, client vars, inventory and the last drawn strings and textures.
 */
package net.talronia.deltacombat;

import static net.talronia.deltacombat.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.talronia.deltacombat.client.gui.*;
import net.talronia.deltacombat.init.DeltacombatModBlocks;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.procedures.GetRandomNumberProcedure;
import net.talronia.deltacombat.world.inventory.*;

class OutOfBattleTest {
	/**
	 * Set by start before every test; hold and count act on this server player.
	 */
	ServerPlayer player;

	@BeforeEach
	void start() {
		player = join();
		StandInHost.tick();
	}

	static void key(String name, boolean down) {
		// Looks the mapping up by its name with the "key.deltacombat." prefix, and orElseThrow
		// fails on an unknown name. After setting the key's state it lets two ticks pass before
		// the caller checks anything.
		RegisterKeyMappingsEvent.REGISTERED.stream().filter(k -> k.getName().equals("key.deltacombat." + name)).findFirst().orElseThrow().setDown(down);
		StandInHost.tick(2);
	}

	static void key(String name) {
		// A full press is down then up, which takes four ticks in all.
		key(name, true);
		key(name, false);
	}

	static Player client() {
		return StandInHost.client().player;
	}

	/** A click on a widget of the open screen; the server acts on it at its next tick. */
	static void click(Map<String, Object> guistate, String widget) {
		press(guistate, widget);
		StandInHost.tick();
	}

	static List<String> shown() {
		// Strings drawn by the last screen render, used to check labels and item text.
		return StandInHost.client().lastScreenGraphics.strings;
	}

	/** The player opens the key menu, moves right to the entry and confirms it. */
	static void open(int entry) {
		// Example: open(3) presses open_menu, then right three times, then confirm. Following the
		// list of screens in the first test, that lands on SpellSelectorScreen.
		key("open_menu");
		for (int i = 0; i < entry; i++)
			key("switch_menu_right");
		key("confirm_position");
	}

	void hold(Item item, int count) {
		// Replaces whatever was in the main hand, discarding it, so counts taken later include
		// only items the mod hands back.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
		StandInHost.tick();
	}

	int count(Item item) {
		// Adds counts over every main-inventory stack of the item, so a returned item counts even
		// when it lands in a separate stack.
		return player.getInventory().items.stream().filter(s -> s.getItem() == item).mapToInt(ItemStack::getCount).sum();
	}

	@Test
	void theMenuKeyOpensTheHudMenuTheArrowsWrapAndConfirmOpensTheSelectedScreen() {
		key("open_menu");
		assertTrue(vars(player).MenuIsOpen);
		assertTrue(StandInHost.client().lastGuiGraphics.strings.contains("gui.deltacombat.menu_overlay.label_items"));
		// While left is held the server Index is still 0. On release the client reads 4, so moving
		// left from 0 wraps to the last entry. Moving right from there reads 1.
		key("switch_menu_left", true);
		assertEquals(0, vars(player).Index);
		key("switch_menu_left", false);
		assertEquals(4, vars(client()).Index);
		key("switch_menu_right", true);
		assertEquals(1, vars(player).Index);
		key("switch_menu_right", false);
		assertTrue(StandInHost.client().lastGuiGraphics.textures.contains(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png")));
		List<Class<?>> screens = List.of(ItemsSelectorScreen.class, DeltaCombatMenuScreen.class, SpellSelectorScreen.class, OptionsGUIScreen.class);
		// Entries 1 to 4 open the four screens in list order. Each screen is closed and the
		// selection moved right before the next confirm.
		for (int entry = 1; entry <= 4; entry++) {
			key("confirm_position");
			assertInstanceOf(screens.get(entry - 1), StandInHost.client().screen);
			client().closeContainer();
			StandInHost.tick();
			key("switch_menu_right");
		}
		// Pressing the menu key again closes the menu and resets Index to 0.
		key("open_menu");
		assertFalse(vars(client()).MenuIsOpen);
		assertEquals(0, vars(player).Index);
	}

	@Test
	void theItemsSelectorStoresTwoHeldItemsShowsThemAndGivesOneBack() {
		open(1);
		hold(DeltacombatModItems.CIGARETTE.get(), 3);
		click(ItemsSelectorMenu.guistate, "button_put");
		hold(DeltacombatModItems.BLACK_SHARD.get(), 1);
		click(ItemsSelectorMenu.guistate, "button_put2");
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(shown().containsAll(List.of("3 cigarette", "1 black_shard")), shown().toString());
		// Two "none" labels show while two items are stored. After one item is taken out there are
		// three, and its 3 cigarettes are back in the inventory.
		assertEquals(2, shown().stream().filter("gui.deltacombat.items_selector.label_none"::equals).count());
		click(ItemsSelectorMenu.guistate, "button_remove");
		assertTrue(vars(client()).Item1.isEmpty());
		assertEquals(3, count(DeltacombatModItems.CIGARETTE.get()));
		assertEquals(3, shown().stream().filter("gui.deltacombat.items_selector.label_none"::equals).count());
	}

	@Test
	void aHeldSpellIsLearnedIntoSlotsOneAndFourAndUsedUpButOtherItemsAreRefused() {
		open(3);
		// A cigarette is refused: the held count stays 1 and the screen stays open.
		hold(DeltacombatModItems.CIGARETTE.get(), 1);
		click(SpellSelectorMenu.guistate, "button_set_as_spell_1");
		assertEquals(1, player.getMainHandItem().getCount());
		assertInstanceOf(SpellSelectorScreen.class, StandInHost.client().screen);
		hold(DeltacombatModItems.RUDE_BUSTER.get(), 2);
		// Learning a spell uses one from the held stack of 2 and closes the screen.
		// confirm_position brings the screen back, and the second learn into slot 4 uses the last
		// one. Both slots record the Rude Buster cost of 50.
		click(SpellSelectorMenu.guistate, "button_set_as_spell_1");
		assertNull(StandInHost.client().screen);
		key("confirm_position");
		click(SpellSelectorMenu.guistate, "button_set_as_spell_4");
		assertTrue(player.getMainHandItem().isEmpty());
		assertEquals("Rude Buster", vars(player).Spell1);
		assertEquals(50, vars(player).CostSpell1);
		assertEquals("Rude Buster", vars(client()).Spell4);
		assertEquals(50, vars(client()).CostSpell4);
	}

	@Test
	void theCharacterMenuChangesToTheHeldCardAndEquipsAndRemovesAScarfAndARing() {
		open(2);
		hold(DeltacombatModItems.ARCHER_CARD.get(), 1);
		click(DeltaCombatMenuMenu.guistate, "button_change");
		assertTrue(StandInHost.client().lastScreenGraphics.textures.contains(ResourceLocation.parse("deltacombat:textures/screens/archercard.png")));
		hold(DeltacombatModItems.COOL_SCARF.get(), 1);
		click(DeltaCombatMenuMenu.guistate, "button_equip");
		hold(DeltacombatModItems.MANA_RING.get(), 1);
		click(DeltaCombatMenuMenu.guistate, "button_equip1");
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(player.hasEffect(DeltacombatModMobEffects.COOL_SCARF_BUFFS) && player.hasEffect(DeltacombatModMobEffects.MANA_RING_EFFECT));
		Map<?, ?> slots = ((DeltaCombatMenuMenu) client().containerMenu).get();
		assertEquals(DeltacombatModItems.COOL_SCARF.get(), ((Slot) slots.get(0)).getItem().getItem());
		assertEquals(DeltacombatModItems.MANA_RING.get(), ((Slot) slots.get(1)).getItem().getItem());
		// Each red X unequips one slot. After five ticks both effects are gone and one scarf and
		// one ring are back in the inventory.
		click(DeltaCombatMenuMenu.guistate, "imagebutton_xred");
		click(DeltaCombatMenuMenu.guistate, "imagebutton_xred1");
		StandInHost.tick(5);
		assertFalse(player.hasEffect(DeltacombatModMobEffects.COOL_SCARF_BUFFS) || player.hasEffect(DeltacombatModMobEffects.MANA_RING_EFFECT));
		assertEquals(1, count(DeltacombatModItems.COOL_SCARF.get()));
		assertEquals(1, count(DeltacombatModItems.MANA_RING.get()));
		assertTrue(vars(client()).ScarfSlot.isEmpty() && ((Slot) slots.get(1)).getItem().isEmpty());
	}

	@Test
	void puttingOverAStoredItemOrEquippingOverAScarfHandsTheOldOneBackAndOnlyScarvesAndRingsGoIn() {
		open(1);
		hold(DeltacombatModItems.CIGARETTE.get(), 2);
		click(ItemsSelectorMenu.guistate, "button_put1");
		hold(DeltacombatModItems.BLACK_SHARD.get(), 1);
		// Putting the shard over the two stored cigarettes hands the cigarettes back (count 2),
		// and button_put1 is shown to fill Item2.
		click(ItemsSelectorMenu.guistate, "button_put1");
		assertEquals(2, count(DeltacombatModItems.CIGARETTE.get()));
		assertEquals("1 black_shard", vars(client()).Item2.toString());
		client().closeContainer();
		key("switch_menu_right");
		key("confirm_position");
		hold(DeltacombatModItems.COOL_SCARF.get(), 2);
		// Equipping from a stack of 2 uses only one scarf. hold then discards the remaining one,
		// so the later count of 1 can only be the scarf handed back when the flex scarf replaces
		// it.
		click(DeltaCombatMenuMenu.guistate, "button_equip");
		assertEquals(1, player.getMainHandItem().getCount());
		hold(DeltacombatModItems.FLEX_SCARF.get(), 1);
		click(DeltaCombatMenuMenu.guistate, "button_equip");
		// With the hand empty, the ring button leaves RingSlot empty.
		click(DeltaCombatMenuMenu.guistate, "button_equip1");
		assertEquals(1, count(DeltacombatModItems.COOL_SCARF.get()));
		assertTrue(vars(player).ScarfSlot.is(DeltacombatModItems.FLEX_SCARF.get()) && vars(player).RingSlot.isEmpty());
		hold(DeltacombatModItems.MANA_RING.get(), 1);
		// A ring is refused by the scarf button: the flex scarf stays and the ring stays in hand.
		click(DeltaCombatMenuMenu.guistate, "button_equip");
		assertTrue(vars(player).ScarfSlot.is(DeltacombatModItems.FLEX_SCARF.get()) && player.getMainHandItem().getCount() == 1);
	}

	@Test
	void theOptionsSetVolumeMaxHealthAndTogglesAndABattleStartsAsTheyAllow() {
		open(4);
		// Twelve raises cap Volume at 1.0. Twelve lowers leave it within 0.1 of 0.2.
		for (int i = 0; i < 12; i++)
			click(OptionsGUIMenu.guistate, "button_empty");
		assertEquals(1.0, vars(player).Volume, 1e-9);
		for (int i = 0; i < 12; i++)
			click(OptionsGUIMenu.guistate, "button_empty1");
		assertEquals(0.2, vars(client()).Volume, 0.1 + 1e-9);
		EditBox box = (EditBox) OptionsGUIMenu.guistate.get("text:maxhealthinput");
		box.setFocused(true);
		for (char c : "50".toCharArray())
			StandInHost.client().screen.charTyped(c, 0);
		click(OptionsGUIMenu.guistate, "button_confirm");
		// tranzparent32 is clicked twice, once here and again below, so it ends back where it
		// started. The two other toggles are clicked once each, leaving monsters and creatures on
		// and animals off.
		for (String toggle : List.of("imagebutton_tranzparent32", "imagebutton_tranzparentt", "imagebutton_tranzparentt1"))
			click(OptionsGUIMenu.guistate, toggle);
		click(OptionsGUIMenu.guistate, "imagebutton_tranzparent32");
		assertEquals(50, vars(player).Deltacombat_MaxHealth);
		assertTrue(vars(player).Deltacombat_Monsters && vars(player).Deltacombat_Creatures && !vars(player).Deltacombat_Animal);
		assertTrue(shown().contains("50"), shown().toString());
		assertTrue(StandInHost.client().lastGuiGraphics.textures.contains(ResourceLocation.parse("deltacombat:textures/screens/blackbackgrounddeltacombat.png")));
		client().closeContainer();
		StandInHost.tick();
		// With animals off, hitting a cow starts no battle, while hitting a zombie does.
		player.attack(spawnBeside(player, EntityType.COW));
		StandInHost.tick(3);
		assertFalse(vars(player).Battling);
		player.attack(spawnBeside(player, EntityType.ZOMBIE));
		StandInHost.tick(3);
		assertTrue(vars(player).Battling);
	}

	@Test
	void theSoulCatalystTurnsADefaultCardAndAMonsterHeartIntoAClassCard() {
		BlockPos pos = player.blockPosition();
		// Here the block is used through the server player, unlike the client-side use in the
		// other soul catalyst test.
		player.standInUseBlock(DeltacombatModBlocks.SOUL_CATALYST.get().defaultBlockState(), pos);
		StandInHost.tick();
		Map<Integer, Slot> slots = ((SoulCatalystGUIMenu) player.containerMenu).get();
		slots.get(0).set(new ItemStack(DeltacombatModItems.DEFAULT_CARD.get()));
		slots.get(1).set(new ItemStack(DeltacombatModItems.MONSTER_HEART.get()));
		// Revealing consumes both the default card and the monster heart. After the screen closes
		// and three ticks pass, inventory slot 0 holds a card with a CardValue.
		click(SoulCatalystGUIMenu.guistate, "imagebutton_revealdeltacombatgui");
		assertTrue(slots.get(0).getItem().isEmpty() && slots.get(1).getItem().isEmpty());
		client().closeContainer();
		StandInHost.tick(3);
		assertFalse(player.getInventory().getItem(0).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("CardValue").isEmpty());
	}

	@Test
	void twoNewPlayersDrawDifferentRandomNumbers() {
		assertNotEquals(GetRandomNumberProcedure.execute(player), GetRandomNumberProcedure.execute(StandInHost.joinPlayer("Susie")));
	}

	@Test
	void loginShowsTheWelcomeMessageUntilDcDontshowIsRun() {
		assertTrue(player.messages.stream().anyMatch(m -> m.getString().contains("/dc_dontshow")));
		// Tags are saved before and after the command. After each reload, rejoining with the
		// earlier tag brings the message back, and rejoining with the later one shows no message
		// at all.
		CompoundTag before = player.saveWithoutId(new CompoundTag());
		StandInHost.server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/dc_dontshow");
		CompoundTag after = player.saveWithoutId(new CompoundTag());
		StandInHost.load(DeltacombatMod.class);
		assertTrue(StandInHost.joinPlayer("Kris", before).messages.stream().anyMatch(m -> m.getString().contains("/dc_dontshow")));
		StandInHost.load(DeltacombatMod.class);
		assertTrue(StandInHost.joinPlayer("Kris", after).messages.isEmpty());
	}

	@Test
	void dcDontshowFromTheConsoleAndASecondPlayersSyncAndBattleKeepThisClientConnectedAndItsScreenShut() {
		MinecraftServer server = StandInHost.server();
		// The console source is permission level 4 with no entity, so the command has no player to
		// set. This client's flag must stay false.
		server.getCommands().performPrefixedCommand(new CommandSourceStack(server, Vec3.ZERO, new Vec2(0, 0), StandInHost.level(), 4, "Server", Component.literal("Server"), server, null), "/dc_dontshow");
		ServerPlayer susie = StandInHost.joinPlayer("Susie");
		vars(susie).Card = "The Healer";
		// The second player's battle and sync must leave this client connected and its screen
		// shut. The card of that player must reach this client's copy of the entity.
		startBattle(susie, EntityType.ZOMBIE);
		assertTrue(StandInHost.connection(PacketFlow.CLIENTBOUND).isConnected());
		assertFalse(vars(client()).Dontshowmessage);
		assertEquals("The Healer", vars(StandInHost.client().level.getEntity(susie.getId())).Card);
		assertNull(StandInHost.client().screen);
	}
}
