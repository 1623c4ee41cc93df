/*
 * Registers two boolean game rules during common setup: spawnslime in the spawning category with a
 * default of true, and mobsStartBattle in the misc category with a default of false.
 */
package net.talronia.deltacombat.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DeltacombatModGameRules {
	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		SPAWNSLIME = GameRules.register("spawnslime", GameRules.Category.SPAWNING, GameRules.BooleanValue.create(true));
		MOBS_START_BATTLE = GameRules.register("mobsStartBattle", GameRules.Category.MISC, GameRules.BooleanValue.create(false));
	}

	/**
	 * These keys stay null until the setup event runs, so code that reads the rules earlier gets
	 * null.
	 */
	public static GameRules.Key<GameRules.BooleanValue> SPAWNSLIME;
	public static GameRules.Key<GameRules.BooleanValue> MOBS_START_BATTLE;
}
