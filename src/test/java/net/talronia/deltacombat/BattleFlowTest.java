/*
 * Follows whole battles on the server and client without pressing buttons. endTurnAndWait lets the
 * round clock run out and the opponent move, and spell effects are set straight in PlayerVariables
 * as if they had been cast. The tests cover starting a battle, the damage filter while battling,
 * opponent moves, status effects and the ways a battle ends, checking health, turn count, messages
 * and what the client shows.
 */
package net.talronia.deltacombat;

import static net.talronia.deltacombat.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.client.gui.BattleGuiScreen;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModGameRules;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables.PlayerVariables;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;

class BattleFlowTest {
	/** The round clock runs out; the host ticks through the opponent's move until the turn is the player's again. */
	static void endTurnAndWait(ServerPlayer player) {
		// The first loop waits out the player's turn for up to 600 ticks. The second waits up to
		// 200 ticks for the turn to come back, and it stops early if the battle ends, so a
		// finishing blow does not run out the full wait.
		for (int i = 0; i < 600 && vars(player).YourTurn; i++)
			StandInHost.tick();
		for (int i = 0; i < 200 && !vars(player).YourTurn && vars(player).Battling; i++)
			StandInHost.tick();
	}

	static boolean noAi(Entity entity) {
		// NoAI is read from the entity's saved data; an entity that never wrote the key reads
		// false.
		return entity.saveWithoutId(new CompoundTag()).getBoolean("NoAI");
	}

	@Test
	void hittingAZombieStartsTheBattleAndOpensTheBattleScreen() {
		ServerPlayer player = join();
		Zombie zombie = startBattle(player, EntityType.ZOMBIE);
		assertEquals(20, zombie.getHealth());
		assertTrue(noAi(zombie) && zombie.getPersistentData().getBoolean("IsBattling"));
		// The zombie is moved onto the player's exact position.
		assertEquals(player.position(), zombie.position());
		assertTrue(vars(player).Battling && vars(player).YourTurn);
		assertEquals(zombie.getStringUUID(), vars(player).Opponent);
		assertInstanceOf(BattleGuiMenu.class, player.containerMenu);
		assertInstanceOf(BattleGuiScreen.class, Minecraft.getInstance().screen);
		PlayerVariables client = vars(StandInHost.client().player);
		assertEquals("Zombie", client.OpponentName);
		assertEquals(20, client.O_Health);
		assertEquals(20, client.O_maxhealth);
		// 256 is the escape key code. The screen closes, and three ticks later it is open again
		// because the battle goes on.
		Minecraft.getInstance().screen.keyPressed(256, 0, 0);
		assertNull(Minecraft.getInstance().screen);
		StandInHost.tick(3);
		assertInstanceOf(BattleGuiScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void whileBattlingOnlyBattleDamageLands() {
		ServerPlayer player = join();
		Zombie zombie = startBattle(player, EntityType.ZOMBIE);
		Zombie outsider = spawnBeside(player, EntityType.ZOMBIE);
		// Hits from an outsider and the player's own direct attack are not battle damage, so both
		// sides stay at 20.
		outsider.doHurtTarget(player);
		outsider.doHurtTarget(zombie);
		player.attack(zombie);
		assertEquals(20, player.getHealth());
		assertEquals(20, zombie.getHealth());
		// These fields act as a cast Rude Buster, which lands when the turn ends: 20 - 8 = 12.
		vars(player).SelectedSpell = "Rude Buster";
		vars(player).SpellDamage = 8;
		vars(player).CastedABuster = true;
		endTurnAndWait(player);
		assertEquals(12, zombie.getHealth());
		assertEquals(12, vars(StandInHost.client().player).O_Health);
	}

	@Test
	void aSkeletonAndASpiderTakeTheirTurnAndHandItBack() {
		ServerPlayer player = join();
		startBattle(player, EntityType.SKELETON);
		// 25 * 20 - 4 = 496 ticks leave the player's turn still running, and one more tick ends
		// it.
		StandInHost.tick(25 * 20 - 4);
		assertTrue(vars(player).YourTurn);
		StandInHost.tick();
		assertFalse(vars(player).YourTurn);
		endTurnAndWait(player);
		// skeleton precision 0.2: 20 * 0.25 + 2 = 7, times 0.8 to 1.2
		assertEquals(13, player.getHealth(), 1.5);
		assertEquals("The enemy attacked and dealt " + Math.round(20 - player.getHealth()) + " damage", vars(player).Message);
		assertEquals(2, vars(player).Turn);
		assertTrue(vars(player).YourTurn);

		// A fresh player starts the spider battle. The seed is set after startBattle, so the
		// spider's first draw uses it.
		player = join();
		startBattle(player, EntityType.SPIDER);
		// a seed of 0 draws close to 0 first: the spider bites
		vars(player).Seed = 0;
		endTurnAndWait(player);
		assertEquals("The enemy bits you and deals 2 damage. You're poisoned.", vars(player).Message);
		// The bite leaves poison on the player, and the turn still comes back as Turn 2.
		assertTrue(player.hasEffect(MobEffects.POISON));
		assertEquals(2, vars(player).Turn);
		assertTrue(vars(player).YourTurn);
	}

	@Test
	void theBlazeVexAndEvokerMovesNameTheirCasterAndCountTheRightSidesMagic() {
		ServerPlayer player = join();
		startBattle(player, EntityType.BLAZE);
		endTurnAndWait(player);
		assertTrue(vars(player).Message.startsWith("The blaze casted Fireball"), vars(player).Message);

		player = join();
		Vex vex = startBattle(player, EntityType.VEX);
		// With magic damage 3, the vex's move deals 6 + 3 = 9, so 20 - 9 = 11.
		vex.getAttribute(DeltacombatModAttributes.MAGIC_DAMAGE).setBaseValue(3);
		endTurnAndWait(player);
		// 6 + the vex's magic damage
		assertEquals(11, player.getHealth());

		player = join();
		startBattle(player, EntityType.EVOKER);
		player.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(4);
		vars(player).OpponentIsChargingAttack = 1;
		// 20 - 9 = 11 = 15 + 0 - 4, so the test expects the evoker's magic damage at 0.
		endTurnAndWait(player);
		// the charged Rising Fangs: 15 + the evoker's magic damage - the player's magic resistance
		assertEquals(9, player.getHealth());
	}

	@Test
	void anIronGolemsParalysisCostsThePlayerOneTurnOnly() {
		ServerPlayer player = join();
		// Max health 100 keeps the player alive through both hits.
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
		player.setHealth(100);
		IronGolem golem = startBattle(player, EntityType.IRON_GOLEM);
		endTurnAndWait(player);
		// slam 15 * 0.8, then 4 from the golem with its paralysis; the skipped turn and the golem's rest make Turn 3
		assertEquals(84, player.getHealth(), 1e-4);
		// 100 - 12 - 4 = 84 for the player, while the golem stays at 100 since the player never
		// acts in this test.
		assertEquals(100, golem.getHealth());
		assertEquals("Kris can't move", vars(player).Message);
		assertTrue(vars(player).YourTurn && !player.hasEffect(DeltacombatModMobEffects.PARALIZED));
		assertEquals(3, vars(player).Turn);
	}

	@Test
	void poisonAloneOnThePlayerAndWitherAloneOnTheOpponentShowTheirStatusIcon() {
		ServerPlayer player = join();
		Zombie zombie = startBattle(player, EntityType.ZOMBIE);
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 99999));
		zombie.addEffect(new MobEffectInstance(MobEffects.WITHER, 99999));
		// Each flag stays true once set across the 30 ticks, so index 3 only has to show on at
		// least one tick for each side, not on the last tick.
		boolean player3 = false, opponent3 = false;
		for (int i = 0; i < 30; i++) {
			StandInHost.tick();
			player3 |= vars(player).BadStatusIndex == 3;
			opponent3 |= vars(player).BadStatusIndexOpponent == 3;
		}
		assertTrue(player3 && opponent3, player3 + " " + opponent3);
	}

	@Test
	void aCocoonSkipsThePlayersTurnsUntilTheTurnItsProcedureSays() {
		ServerPlayer player = join();
		// Sixty health lets the player survive the bites that come before the cocoon.
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(60);
		player.setHealth(60);
		startBattle(player, EntityType.SPIDER);
		// from a seed of 3 the spider bites twice, then spins its cocoon
		vars(player).Seed = 3;
		// Each pass ends one round, and the loop stops once CACOONED is on, after at most 20
		// rounds.
		for (int i = 0; i < 20 && !player.hasEffect(DeltacombatModMobEffects.CACOONED); i++)
			endTurnAndWait(player);
		assertEquals("Kris is trapped in a cocoon...", vars(player).Message);
		// The player's turns are skipped while cocooned, so this waits up to 1000 ticks for the
		// turn to return.
		for (int i = 0; i < 1000 && !vars(player).YourTurn; i++)
			StandInHost.tick();
		assertFalse(player.hasEffect(DeltacombatModMobEffects.CACOONED));
		// The turn comes back 3 after the turn that was saved when the cocoon was spun.
		assertEquals(player.getPersistentData().getDouble("SavedTurnCocoon") + 3, vars(player).Turn);
	}

	@Test
	void theBattleEndsWhenTheOpponentDiesAndThePlayerIsRestored() {
		ServerPlayer player = join();
		Zombie zombie = startBattle(player, EntityType.ZOMBIE);
		// WISE_WIZ is given so the test can check that the end of the battle takes it away.
		player.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WISE_WIZ, 99999));
		vars(player).SelectedSpell = "Rude Buster";
		// 30 damage is more than the zombie's 20 health, so the turn ends with a kill.
		vars(player).SpellDamage = 30;
		vars(player).CastedABuster = true;
		endTurnAndWait(player);
		StandInHost.tick(2);
		assertFalse(zombie.isAlive());
		PlayerVariables v = vars(player);
		assertFalse(v.Battling || v.EndBattle || v.YourTurn || player.getPersistentData().contains("IsBattling"));
		// After the reset, the numeric fields sum to 0 and the two strings join to an empty
		// string.
		assertEquals(0, v.Turn + v.RoundTime + v.TensionPoints + v.O_Health);
		assertEquals("", v.Opponent + v.Message);
		assertFalse(player.hasEffect(DeltacombatModMobEffects.WISE_WIZ));
		// The open menu falls back to the player's own inventory menu, and the client screen
		// closes.
		assertSame(player.inventoryMenu, player.containerMenu);
		assertNull(Minecraft.getInstance().screen);
	}

	@Test
	void aMobStartsABattleOnlyWithMobsStartBattleAndACreeperEndsItByExploding() {
		ServerPlayer player = join();
		allowBattles(player, 1000);
		Vec3 home = player.position();
		// Without MOBS_START_BATTLE, the zombie's hit lands normally, 20 - 3 = 17, and no battle
		// starts.
		spawnBeside(player, EntityType.ZOMBIE).doHurtTarget(player);
		assertFalse(vars(player).Battling);
		assertEquals(17, player.getHealth());
		StandInHost.level().getGameRules().getRule(DeltacombatModGameRules.MOBS_START_BATTLE).set(true, StandInHost.server());
		Creeper creeper = spawnBeside(player, EntityType.CREEPER);
		// With the rule on, the creeper's hit starts a battle instead of dealing damage, and the
		// player is pulled onto the creeper.
		creeper.doHurtTarget(player);
		assertTrue(vars(player).Battling);
		assertEquals(17, player.getHealth());
		assertEquals(creeper.position(), player.position());
		StandInHost.tick();
		assertEquals("The enemy EXPLODED and dealt 12 damage", vars(player).Message);
		StandInHost.tick(50);
		// The explosion takes 12, so 17 - 12 = 5. The creeper is gone, the battle is over and the
		// player is back where they stood.
		assertEquals(5, player.getHealth());
		assertFalse(creeper.isAlive() || vars(player).Battling);
		assertEquals(home, player.position());
		assertNull(Minecraft.getInstance().screen);
	}

	@Test
	void aSleepingMobSkipsTwoRoundsAndALostOrBurntBattleEndsToo() {
		ServerPlayer player = join();
		Skeleton skeleton = startBattle(player, EntityType.SKELETON);
		Vec3 spot = player.position().add(2, 0, 0);
		skeleton.addEffect(new MobEffectInstance(DeltacombatModMobEffects.SLEEPING, 99999));
		// A saved sleep turn of 0 with a long effect makes the skeleton sleep through the next two
		// rounds, leaving the player at 20.
		skeleton.getPersistentData().putDouble("SavedTurnSleep", 0);
		endTurnAndWait(player);
		assertEquals("Skeleton is sleeping...", vars(player).Message);
		endTurnAndWait(player);
		assertEquals(20, player.getHealth());
		// At 1 health, the skeleton's next move kills the player, which ends the battle and clears
		// the sleep.
		player.setHealth(1);
		endTurnAndWait(player);
		assertFalse(player.isAlive() || skeleton.hasEffect(DeltacombatModMobEffects.SLEEPING));
		StandInHost.tick(25);
		// After 25 ticks the skeleton is released: its AI is back, the IsBattling flag is gone,
		// and it is placed 2 blocks along x from where the player started.
		assertFalse(vars(player).Battling || noAi(skeleton) || skeleton.getPersistentData().getBoolean("IsBattling"));
		assertEquals(spot, skeleton.position());

		player = join();
		Zombie zombie = startBattle(player, EntityType.ZOMBIE);
		zombie.setHealth(1);
		// At 1 health, two seconds of burning kill the zombie within the 45 ticks, and the battle
		// ends with it.
		zombie.igniteForSeconds(2);
		StandInHost.tick(45);
		assertFalse(zombie.isAlive() || vars(player).Battling);
	}
}
