/*
 * Checks the mod's items and effects in a running game. Spells and cards in an inventory get their
 * custom data fields written after a tick. The two swords set fire and weakness on hit, and the
 * UUID item makes a sound heard on the client. Turn-bound effects end once the player's Turn moves
 * far enough past the turn saved when they began. The soul catalyst block opens its menu on both
 * sides. Each test joins its own player through TestWorld and reads results from item custom data,
 * effects, attribute values and the client's state.
 */
package net.talronia.deltacombat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.client.gui.SoulCatalystGUIScreen;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModBlocks;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.init.DeltacombatModSounds;
import net.talronia.deltacombat.network.DeltacombatModVariables.PlayerVariables;
import net.talronia.deltacombat.world.inventory.SoulCatalystGUIMenu;

class ItemsAndEffectsTest {
	/**
	 * Falls back to an empty tag when the stack has no custom data, so getString gives "" and
	 * getDouble gives 0 for unwritten keys instead of failing. The tag is a copy, so a reader
	 * taken before a tick does not see later changes; that is why every assertion calls data
	 * again.
	 */
	static CompoundTag data(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	/**
	 * Returns the stack as found in the main items list, not the one handed to add, so later reads
	 * see what the inventory really holds. If the item was already carried, the first matching
	 * stack is returned. orElseThrow fails the test when nothing of that item ended up in the
	 * list.
	 */
	static ItemStack carry(ServerPlayer player, Item item) {
		player.getInventory().add(new ItemStack(item));
		return player.getInventory().items.stream().filter(stack -> stack.is(item)).findFirst().orElseThrow();
	}

	@Test
	void carriedSpellsAndCardsGetStampedAfterATick() {
		ServerPlayer player = TestWorld.join();
		ItemStack redBuster = carry(player, DeltacombatModItems.RED_BUSTER.get());
		ItemStack lesserHeal = carry(player, DeltacombatModItems.LESSER_HEAL.get());
		ItemStack archer = carry(player, DeltacombatModItems.ARCHER_CARD.get());
		assertEquals("", data(redBuster).getString("Spellname"));
		// The names and costs are written only on a tick, so at least one tick must pass between
		// adding the items and reading them back.
		StandInHost.tick();
		assertEquals("Red Buster", data(redBuster).getString("Spellname"));
		assertEquals(60, data(redBuster).getDouble("SpellCost"));
		assertEquals("Heal Prayer", data(lesserHeal).getString("Spellname"));
		assertEquals(35, data(lesserHeal).getDouble("SpellCost"));
		assertEquals("The Archer", data(archer).getString("CardValue"));
	}

	@Test
	void everySpellOfTheTagStampsItsOwnNameAndTheCardsTheValuesTheirReadersTest() {
		ServerPlayer player = TestWorld.join();
		Map<ResourceLocation, ItemStack> spells = new HashMap<>();
		// Walks every registered item id and keeps those whose stack is in the
		// minecraft:spells/deltacombat tag. Each kept item is also carried, so the coming tick can
		// stamp it.
		for (ResourceLocation id : BuiltInRegistries.ITEM.keySet())
			if (new ItemStack(BuiltInRegistries.ITEM.get(id)).is(ItemTags.create(ResourceLocation.parse("minecraft:spells/deltacombat"))))
				spells.put(id, carry(player, BuiltInRegistries.ITEM.get(id)));
		// Each key is the CardValue the card stacked beside it must carry after the tick.
		Map<String, ItemStack> cards = Map.of("The Wizard", carry(player, DeltacombatModItems.THE_WIZARD.get()), "The World", carry(player, DeltacombatModItems.THE_WORLD.get()), "Spiky",
				carry(player, DeltacombatModItems.SPIKY.get()), "Last Resort", carry(player, DeltacombatModItems.LAST_RESORT_CARD.get()));
		StandInHost.tick();
		// The tag must hold exactly 24 items, so adding or dropping a spell from it changes this
		// number.
		assertEquals(24, spells.size());
		Set<String> names = new HashSet<>();
		spells.forEach((id, stack) -> {
			assertTrue(data(stack).getDouble("SpellCost") > 0, id.toString());
			// HashSet.add returns false for a name already seen, so two spells sharing one
			// Spellname fail here, and the message names the second id and the repeated name.
			assertTrue(names.add(data(stack).getString("Spellname")), id + " repeats " + data(stack).getString("Spellname"));
		});
		cards.forEach((value, stack) -> assertEquals(value, data(stack).getString("CardValue")));
	}

	@Test
	void flamingBladeSetsTheMobOnFireAndIceSwordCanWeakenIt() {
		ServerPlayer player = TestWorld.join();
		Zombie zombie = TestWorld.spawnBeside(player, EntityType.ZOMBIE);
		// Raising both max health and current health to 2000 keeps up to 100 hits from killing the
		// zombie before weakness can be checked.
		zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2000);
		zombie.setHealth(2000);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DeltacombatModItems.FLAMING_BLADE.get()));
		player.attack(zombie);
		assertTrue(zombie.isOnFire());
		// The flaming blade gives no weakness, so any weakness seen later can only come from the
		// ice sword.
		assertFalse(zombie.hasEffect(MobEffects.WEAKNESS));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DeltacombatModItems.ICE_SWORD.get()));
		int hits = 0;
		// Attacks until weakness appears, capped at 100 hits. A sword that never weakens then
		// fails the assertion instead of looping forever, and the message tells how many hits were
		// tried.
		while (!zombie.hasEffect(MobEffects.WEAKNESS) && hits < 100) {
			player.attack(zombie);
			hits++;
		}
		assertTrue(zombie.hasEffect(MobEffects.WEAKNESS), "no weakness after " + hits + " hits");
	}

	@Test
	void rightClickingTheUuidItemPlaysTheSpellcastSoundToTheClient() {
		ServerPlayer player = TestWorld.join();
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DeltacombatModItems.GET_ENTITY_WITH_UUID_ITEM.get()));
		StandInHost.tick();
		// Holding the item and ticking must not play the sound; only the use below should.
		assertFalse(StandInHost.client().level.sounds.contains(DeltacombatModSounds.SPELLCAST.get()));
		// The item is used through the client player, and the sound is looked for in the client
		// level's recorded sounds. The test therefore passes only when the sound reaches the
		// client.
		StandInHost.client().player.standInUseItem(InteractionHand.MAIN_HAND);
		StandInHost.tick();
		assertTrue(StandInHost.client().level.sounds.contains(DeltacombatModSounds.SPELLCAST.get()));
	}

	@Test
	void defendingAndBattleStrengthEndOnTheTurnTheirProceduresSay() {
		ServerPlayer player = TestWorld.join();
		PlayerVariables vars = TestWorld.vars(player);
		// Turn and SavedTurn both start at 3 while the player is marked as defending.
		vars.Turn = 3;
		vars.SavedTurn = 3;
		vars.IsDefending = true;
		player.addEffect(new MobEffectInstance(DeltacombatModMobEffects.DEFENDING, 9999, 0, false, false));
		player.addEffect(new MobEffectInstance(DeltacombatModMobEffects.BATTLE_STRENGHT, 9999, 0, false, false));
		// Adding Battle Strength at once records the current Turn, 3, under SavedTurnBS in
		// persistent data, before any tick.
		assertEquals(3, player.getPersistentData().getDouble("SavedTurnBS"));
		// At Turn 4, one past the saved 3, both effects and the defending flag must survive two
		// ticks. At Turn 5 they must all end within one tick.
		vars.Turn = 4;
		StandInHost.tick(2);
		assertTrue(player.hasEffect(DeltacombatModMobEffects.DEFENDING) && player.hasEffect(DeltacombatModMobEffects.BATTLE_STRENGHT));
		assertTrue(vars.IsDefending);
		vars.Turn = 5;
		StandInHost.tick();
		assertFalse(player.hasEffect(DeltacombatModMobEffects.DEFENDING) || player.hasEffect(DeltacombatModMobEffects.BATTLE_STRENGHT));
		assertFalse(vars.IsDefending);
	}

	@Test
	void spellBuffsRaiseTheirAttributesWhileActiveAndDropThemWhenTheirTurnEnds() {
		ServerPlayer player = TestWorld.join();
		// saved maps each buff to the persistent-data key holding the turn it began on. base
		// records attribute values before any buff, so each raise is checked as a difference.
		Map<Holder<MobEffect>, String> saved = Map.of(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT, "SavedTurnMusclesInflate", DeltacombatModMobEffects.CONCENTRATION_EFFECT,
				"SavedTurnConcentration", DeltacombatModMobEffects.DE_FBUFF_2, "SavedTurnUltimateDefence", DeltacombatModMobEffects.ICE_SHIELDING_EFFECT, "SavedTurnIceShielding");
		Map<Holder<Attribute>, Double> base = Map.of(Attributes.ATTACK_DAMAGE, player.getAttributeValue(Attributes.ATTACK_DAMAGE), Attributes.ARMOR,
				player.getAttributeValue(Attributes.ARMOR), DeltacombatModAttributes.PRECISION, player.getAttributeValue(DeltacombatModAttributes.PRECISION),
				DeltacombatModAttributes.MAGIC_RESISTANCE, player.getAttributeValue(DeltacombatModAttributes.MAGIC_RESISTANCE));
		TestWorld.vars(player).Turn = 2;
		// Every buff is saved as starting on turn 2, the current Turn.
		saved.forEach((effect, key) -> {
			player.getPersistentData().putDouble(key, 2);
			player.addEffect(new MobEffectInstance(effect, 9999, 0, false, false));
		});
		StandInHost.tick();
		// With all four buffs active the expected raises are attack +5, armor +22, precision +0.2
		// and magic resistance +12. The 1e-9 delta absorbs floating-point rounding.
		assertEquals(base.get(Attributes.ATTACK_DAMAGE) + 5, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
		assertEquals(base.get(Attributes.ARMOR) + 22, player.getAttributeValue(Attributes.ARMOR), 1e-9);
		assertEquals(base.get(DeltacombatModAttributes.PRECISION) + 0.2, player.getAttributeValue(DeltacombatModAttributes.PRECISION), 1e-9);
		assertEquals(base.get(DeltacombatModAttributes.MAGIC_RESISTANCE) + 12, player.getAttributeValue(DeltacombatModAttributes.MAGIC_RESISTANCE), 1e-9);
		// At Turn 5 ice shielding and muscles inflate are gone while DE_FBUFF_2 stays. Armor drops
		// to base + 12, so 10 of the 22 armor points came from an ended effect.
		TestWorld.vars(player).Turn = 5;
		StandInHost.tick();
		assertFalse(player.hasEffect(DeltacombatModMobEffects.ICE_SHIELDING_EFFECT) || player.hasEffect(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT));
		assertTrue(player.hasEffect(DeltacombatModMobEffects.DE_FBUFF_2));
		assertEquals(base.get(Attributes.ARMOR) + 12, player.getAttributeValue(Attributes.ARMOR), 1e-9);
		// One turn later every remaining buff has ended, and each attribute must be back at its
		// base value.
		TestWorld.vars(player).Turn = 6;
		StandInHost.tick();
		base.forEach((attribute, value) -> assertEquals(value, player.getAttributeValue(attribute), 1e-9, attribute.toString()));
	}

	@Test
	void usingTheSoulCatalystOpensItsMenuAndScreenAtItsPosition() {
		ServerPlayer player = TestWorld.join();
		StandInHost.tick();
		// x and z differ, so mixing the two coordinates up in the menu would be caught.
		BlockPos pos = new BlockPos(4, 64, -7);
		StandInHost.client().player.standInUseBlock(DeltacombatModBlocks.SOUL_CATALYST.get().defaultBlockState(), pos);
		StandInHost.tick(2);
		// The position is checked on both sides: z on the server menu, x on the client menu, plus
		// the client's open screen.
		SoulCatalystGUIMenu menu = assertInstanceOf(SoulCatalystGUIMenu.class, player.containerMenu);
		assertEquals(-7, menu.z);
		assertInstanceOf(SoulCatalystGUIScreen.class, StandInHost.client().screen);
		assertEquals(4, assertInstanceOf(SoulCatalystGUIMenu.class, StandInHost.client().player.containerMenu).x);
	}
}
