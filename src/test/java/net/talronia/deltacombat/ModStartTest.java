/*
 * Checks what the mod sets up when it loads: registrations and its creative tab, delayed server
 * work, its attributes on living entities, two game rules, and player variables across sync, save,
 * load, respawn and login. StandInHost.load runs before every test, so each test starts with the
 * mod loaded afresh. Two tests load it again mid-test so a saved player joins a newly loaded mod.
 * The vars helper reads the PLAYER_VARIABLES attachment and is used to compare server and client
 * copies.
 */
package net.talronia.deltacombat;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.talronia.deltacombat.init.*;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.talronia.deltacombat.network.DeltacombatModVariables.PlayerVariables;

class ModStartTest {
	@BeforeEach
	void load() {
		StandInHost.load(DeltacombatMod.class);
	}

	/**
	 * Takes any Entity rather than a ServerPlayer, so it reads the server player, the client
	 * player and entities fetched from the client level alike.
	 */
	static PlayerVariables vars(net.minecraft.world.entity.Entity entity) {
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
	}

	@Test
	void everyRegistrationOfInitIsInItsRegistryAndTheTabListsTheItems() throws Exception {
		int count = 0;
		Map<Class<?>, Registry<?>> inits = Map.of(DeltacombatModItems.class, BuiltInRegistries.ITEM, DeltacombatModBlocks.class, BuiltInRegistries.BLOCK,
				DeltacombatModMobEffects.class, BuiltInRegistries.MOB_EFFECT, DeltacombatModAttributes.class, BuiltInRegistries.ATTRIBUTE, DeltacombatModMenus.class,
				BuiltInRegistries.MENU, DeltacombatModSounds.class, BuiltInRegistries.SOUND_EVENT, DeltacombatModTabs.class, BuiltInRegistries.CREATIVE_MODE_TAB);
		// Reflection walks each init class's public fields. field.get(null) reads static values,
		// and only those holding a DeferredHolder are checked and counted.
		for (Map.Entry<Class<?>, Registry<?>> init : inits.entrySet())
			for (Field field : init.getKey().getFields())
				if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
					assertEquals("deltacombat", holder.getId().getNamespace());
					// The registry must return the very object the holder gives for that id; the
					// id is the failure message.
					assertSame(holder.get(), init.getValue().get(holder.getId()), holder.getId().toString());
					count++;
				}
		// Only a lower bound is checked, so losing a whole init class fails the test while adding
		// entries does not.
		assertTrue(count > 140, "registered: " + count);
		List<ItemStack> tab = StandInHost.tabContents(DeltacombatModTabs.DELTA_COMBAT.getKey());
		assertTrue(tab.stream().anyMatch(s -> s.getItem() == DeltacombatModItems.RUDE_BUSTER.get()));
		assertTrue(tab.stream().anyMatch(s -> s.getItem() == DeltacombatModBlocks.SOUL_CATALYST.get().asItem()));
	}

	@Test
	void queuedServerWorkRunsThatManyServerTicksLater() {
		int[] runs = {0};
		// Work queued with a delay of 2 must not run after one tick, and must have run exactly
		// once after three more.
		DeltacombatMod.queueServerWork(2, () -> runs[0]++);
		StandInHost.tick();
		assertEquals(0, runs[0]);
		StandInHost.tick(3);
		assertEquals(1, runs[0]);
	}

	@Test
	void livingEntitiesHaveTheModAttributesClampedAndMobsGetTheirValuesOnJoining() {
		Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE.create(StandInHost.level()));
		// A freshly spawned zombie starts with precision 0.1 and max energy 1.
		assertEquals(0.1, zombie.getAttribute(DeltacombatModAttributes.PRECISION).getValue(), 1e-9);
		assertEquals(1, zombie.getAttribute(DeltacombatModAttributes.MAX_ENERGY).getValue());
		// A base of 99 reads back as 30, so magic resistance is capped at 30.
		zombie.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(99);
		assertEquals(30, zombie.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue());
		Evoker evoker = StandInHost.spawn(EntityType.EVOKER.create(StandInHost.level()));
		// Evokers and wardens get their own values on joining: magic resistance 10 and max energy
		// 3.
		assertEquals(10, evoker.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue());
		Warden warden = StandInHost.spawn(EntityType.WARDEN.create(StandInHost.level()));
		assertEquals(3, warden.getAttribute(DeltacombatModAttributes.MAX_ENERGY).getValue());
		ServerPlayer player = StandInHost.joinPlayer("Kris");
		// All eight mod attributes must exist on both a player and a mob; the failing attribute's
		// id is the message.
		for (DeferredHolder<Attribute, Attribute> attribute : List.of(DeltacombatModAttributes.MAGIC_RESISTANCE, DeltacombatModAttributes.MAGIC_DAMAGE, DeltacombatModAttributes.FIRE_DAMAGE,
				DeltacombatModAttributes.ICE_DAMAGE, DeltacombatModAttributes.BLOOD_DAMAGE, DeltacombatModAttributes.PRECISION, DeltacombatModAttributes.DIVINE_DAMAGE,
				DeltacombatModAttributes.MAX_ENERGY))
			assertTrue(player.getAttributes().hasAttribute(attribute) && zombie.getAttributes().hasAttribute(attribute), attribute.getId().toString());
	}

	@Test
	void gameRulesHaveTheirDefaultsAndSpawnslimeKeepsSlimesOut() {
		// SPAWNSLIME defaults to true and MOBS_START_BATTLE to false.
		assertTrue(StandInHost.level().getGameRules().getBoolean(DeltacombatModGameRules.SPAWNSLIME));
		assertFalse(StandInHost.level().getGameRules().getBoolean(DeltacombatModGameRules.MOBS_START_BATTLE));
		Slime kept = StandInHost.spawn(EntityType.SLIME.create(StandInHost.level()));
		assertTrue(StandInHost.level().standInEntities().contains(kept));
		// Once SPAWNSLIME is false, a slime spawn is refused and the slime never appears in the
		// level's entities.
		StandInHost.level().getGameRules().getRule(DeltacombatModGameRules.SPAWNSLIME).set(false, StandInHost.server());
		Slime refused = StandInHost.spawn(EntityType.SLIME.create(StandInHost.level()));
		assertFalse(StandInHost.level().standInEntities().contains(refused));
	}

	@Test
	void playerVariablesAreSavedSyncedAndKeptOverClones() {
		ServerPlayer player = StandInHost.joinPlayer("Kris");
		vars(player).Spell1 = "Rude Buster";
		vars(player).Battling = true;
		// The dimension-change event is posted with null dimensions purely to set off a sync.
		// After one tick the client's copy must show Spell1.
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, null, null));
		StandInHost.tick();
		assertEquals("Rude Buster", vars(StandInHost.client().player).Spell1);

		// Saving the player and loading the tag into a new player must keep both fields.
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(StandInHost.server(), StandInHost.level(), "Kris");
		loaded.load(saved);
		assertEquals("Rude Buster", vars(loaded).Spell1);
		assertTrue(vars(loaded).Battling);

		// Respawning with true keeps both Spell1 and Battling. Respawning with false keeps Spell1
		// but resets Battling.
		ServerPlayer returned = StandInHost.server().getPlayerList().respawn(player, true);
		assertEquals("Rude Buster", vars(returned).Spell1);
		assertTrue(vars(returned).Battling);
		ServerPlayer respawned = StandInHost.server().getPlayerList().respawn(returned, false);
		assertEquals("Rude Buster", vars(respawned).Spell1);
		assertFalse(vars(respawned).Battling);
		// A change made after a death respawn must survive another respawn and reach the client
		// after one tick.
		vars(respawned).Spell2 = "Lesser Heal";
		StandInHost.server().getPlayerList().respawn(respawned, false);
		StandInHost.tick();
		assertEquals("Lesser Heal", vars(StandInHost.client().player).Spell2);
	}

	@Test
	void loginSyncsAndDcDontshowSetsTheFlagWithItsMessage() {
		ServerPlayer before = StandInHost.joinPlayer("Kris");
		vars(before).Spell1 = "Red Buster";
		// The saved tag outlives the reload below, so the rejoining player brings back Spell1.
		CompoundTag saved = before.saveWithoutId(new CompoundTag());
		StandInHost.load(DeltacombatMod.class);
		ServerPlayer player = StandInHost.joinPlayer("Kris", saved);
		StandInHost.tick();
		assertEquals("Red Buster", vars(StandInHost.client().player).Spell1);
		assertFalse(vars(StandInHost.client().player).Dontshowmessage);
		// The command sets the flag on the server at once, on the client only after a tick, and
		// its last chat message is the confirmation.
		StandInHost.server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/dc_dontshow");
		assertTrue(vars(player).Dontshowmessage);
		StandInHost.tick();
		assertTrue(vars(StandInHost.client().player).Dontshowmessage);
		assertEquals("<> Deltacombat message won't be shown again.", player.messages.get(player.messages.size() - 1).getString());
	}
}
