/*
 * Drives battles through the battle screen's buttons. TestWorld joins a player and starts a
 * battle, click presses a widget through BattleGuiMenu.guistate and then runs four ticks of
 * StandInHost, and untilMyTurn ticks until the opponent has moved. Each test then checks the
 * player's variables, health and effects, or the text the screen drew. Spell and item tests write
 * names, costs and stock straight into PlayerVariables, then tick once before pressing anything.
 */
package net.talronia.deltacombat;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.BattleGuiButtonMessage;
import net.talronia.deltacombat.network.DeltacombatModVariables.PlayerVariables;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;

/** Each button of the battle screen, clicked on the client copy as a player clicks it. */
class BattleButtonsTest {
	/**
	 * Widget names as BattleGuiMenu.guistate knows them. The four pointer widgets pick the top
	 * left, bottom left, top right and bottom right choice of whichever sub-menu is open.
	 */
	static final String FIGHT = "imagebutton_fight", DEFEND = "imagebutton_defend", ITEM = "imagebutton_item", ACT = "imagebutton_act", MERCY = "imagebutton_mercy",
			TOP_LEFT = "imagebutton_fingerpointing", BOTTOM_LEFT = "imagebutton_fingerpointing1", TOP_RIGHT = "imagebutton_tranzparentt", BOTTOM_RIGHT = "imagebutton_tranzparentt1",
			PRESS_X = "imagebutton_tranzparentt2";

	/**
	 * Four ticks follow every press, so checks made right after click see its effects.
	 */
	static void click(String widget) {
		TestWorld.press(BattleGuiMenu.guistate, widget);
		StandInHost.tick(4);
	}

	/** Ticks until the turn is the player's again (a zombie has no move and passes it back). */
	static void untilMyTurn(PlayerVariables vars) {
		// The turn counts as back only when YourTurn is set and neither ChangeTurnM nor
		// ChangeTurnN is, so a turn still being handed over is not mistaken for a returned one.
		// After 200 ticks the loop gives up and the assertion fails.
		for (int i = 0; i < 200 && !(vars.YourTurn && !vars.ChangeTurnM && !vars.ChangeTurnN); i++)
			StandInHost.tick();
		StandInHost.tick();
		assertTrue(vars.YourTurn);
	}

	@Test
	void fightHurtsTheOpponentAndHandsTheTurnOver() {
		ServerPlayer player = TestWorld.join();
		Zombie zombie = TestWorld.startBattle(player, EntityType.ZOMBIE);
		PlayerVariables vars = TestWorld.vars(player);
		click(FIGHT);
		// The zombie starts at 20, so an attack damage of 1 leaves it at 19, which matches the
		// message.
		assertEquals(20 - player.getAttributeValue(Attributes.ATTACK_DAMAGE), zombie.getHealth());
		assertEquals("Kris attacked and dealt 1 dmg", vars.Message);
		// Three more ticks let the hand-over finish: Turn stays 1 until the zombie passes and
		// reads 2 afterwards.
		StandInHost.tick(3);
		assertFalse(vars.YourTurn);
		assertEquals(1, vars.Turn);
		untilMyTurn(vars);
		assertEquals(2, vars.Turn);
	}

	@Test
	void theHealthBarsFollowBothSidesHealthAfterAFightAndTheOpponentsMove() {
		ServerPlayer player = TestWorld.join();
		Skeleton skeleton = TestWorld.startBattle(player, EntityType.SKELETON);
		PlayerVariables client = TestWorld.vars(StandInHost.client().player);
		click(FIGHT);
		// The sprite index is floor(health / max * 30); for example, 19 of 20 gives floor(28.5) =
		// 28. The client's copy is read, so this also checks that the values reached the client.
		assertEquals(Math.floor(skeleton.getHealth() / skeleton.getMaxHealth() * 30), client.HealthBarOpponentSprite);
		untilMyTurn(TestWorld.vars(player));
		assertTrue(player.getHealth() < player.getMaxHealth());
		assertEquals(Math.floor(player.getHealth() / player.getMaxHealth() * 30), client.HealthBarSprite);
	}

	@Test
	void pressXAtTheBestFrameOfTheTargetAddsToTheShot() {
		ServerPlayer player = TestWorld.join();
		Zombie zombie = TestWorld.startBattle(player, EntityType.ZOMBIE);
		TestWorld.vars(player).Card = "The Archer";
		StandInHost.tick();
		TestWorld.press(BattleGuiMenu.guistate, FIGHT);
		StandInHost.tick(4);
		// Waits on the client's copy of the target frame, so PRESS_X lands on frame 5, which adds
		// 0.1 to ArrowDamageIncreaser.
		while (StandInHost.client().player.getPersistentData().getDouble("TargetParticleDeltacombatFrame") != 5)
			StandInHost.tick();
		click(PRESS_X);
		assertEquals(0.1, TestWorld.vars(player).ArrowDamageIncreaser, 1e-9);
		// Twenty ticks let the shot land: 20 * 0.25 + 2 = 7 damage, leaving the zombie at 13.
		StandInHost.tick(20);
		// health * (0.05 + precision 0.1 + 0.1) + 2
		assertEquals(13, zombie.getHealth(), 1e-4);
	}

	@Test
	void spellsFromTheSlotsCostTheirTPAndDoWhatTheirDescriptionsSay() {
		ServerPlayer player = TestWorld.join();
		Zombie zombie = TestWorld.startBattle(player, EntityType.ZOMBIE);
		PlayerVariables vars = TestWorld.vars(player);
		// Spell slots 1 to 4 belong to the top left, bottom left, top right and bottom right
		// pointers, as the casts below show.
		vars.Spell1 = "Rude Buster";
		vars.CostSpell1 = 50;
		vars.Spell2 = "Heal Prayer";
		vars.CostSpell2 = 35;
		vars.Spell3 = "Ice Shielding";
		vars.CostSpell3 = 40;
		vars.Spell4 = "Ultimate Defence";
		vars.CostSpell4 = 100;
		vars.TensionPoints = 100;
		StandInHost.tick();
		// Rude Buster: 10 damage, +5 for a PRESS X while it flies.
		castFromSpells(TOP_LEFT);
		// 100 - 50 = 50 TP left after the cast.
		assertEquals(50, vars.TensionPoints, 1);
		StandInHost.tick(3);
		// PRESS X comes three ticks after the cast, while the buster flies; 10 + 5 = 15 damage
		// leaves the zombie at 5.
		click(PRESS_X);
		untilMyTurn(vars);
		assertEquals(5, zombie.getHealth());
		assertEquals("Kris casted Rude Buster and dealt 15 dmg", vars.Message);
		// Heal Prayer: 40% of max health.
		player.setHealth(10);
		double tp = vars.TensionPoints;
		castFromSpells(BOTTOM_LEFT);
		assertEquals(tp - 35, vars.TensionPoints, 1);
		// 40% of 20 max health is 8, so 10 health becomes 18.
		assertEquals(18, player.getHealth());
		untilMyTurn(vars);
		// Ultimate Defence with too little TP is refused and keeps the turn.
		vars.TensionPoints = 60;
		// The cast needs 100 TP and only 60 are held.
		castFromSpells(BOTTOM_RIGHT);
		StandInHost.tick(3);
		assertEquals("Not enought TP!", vars.Message);
		assertTrue(vars.YourTurn && !vars.ChangeTurnM);
		assertFalse(player.hasEffect(DeltacombatModMobEffects.DE_FBUFF_2));
		// Ice Shielding: +10 armor for 3 turns.
		castFromSpells(TOP_RIGHT);
		// 60 - 40 = 20 TP remain, and the armor attribute rises from 0 to 10.
		assertEquals(20, vars.TensionPoints, 1);
		assertEquals(10, player.getAttributeValue(Attributes.ARMOR));
		untilMyTurn(vars);
		assertTrue(player.hasEffect(DeltacombatModMobEffects.ICE_SHIELDING_EFFECT));
		// The shield survives one opponent move. The next FIGHT plus five ticks carry the turn
		// count past its three turns, and the armor returns to 0.
		click(FIGHT);
		StandInHost.tick(5);
		assertFalse(player.hasEffect(DeltacombatModMobEffects.ICE_SHIELDING_EFFECT));
		assertEquals(0, player.getAttributeValue(Attributes.ARMOR));
	}

	@Test
	void voodooDollKeepsTheTurnAndGivesSixtyPercentOfTheNextHitToTheAttacker() {
		ServerPlayer player = TestWorld.join();
		Skeleton skeleton = TestWorld.startBattle(player, EntityType.SKELETON);
		PlayerVariables vars = TestWorld.vars(player);
		vars.Spell1 = "Voodoo doll";
		vars.CostSpell1 = 50;
		vars.TensionPoints = 100;
		StandInHost.tick();
		castFromSpells(TOP_LEFT);
		// The doll is cast without giving up the turn, so FIGHT can follow in the same turn.
		assertTrue(vars.YourTurn && player.hasEffect(DeltacombatModMobEffects.VOODOO_DOLLED));
		StandInHost.tick(3);
		click(FIGHT);
		float skeletonAfterFight = skeleton.getHealth();
		untilMyTurn(vars);
		assertTrue(player.getHealth() < 20);
		// The skeleton first loses the FIGHT hit, recorded just above, then 60% of what the player
		// lost. For example, a 7 point hit on the player takes 4.2 more from the skeleton.
		assertEquals(skeletonAfterFight - 0.6 * (20 - player.getHealth()), skeleton.getHealth(), 1e-4);
		assertFalse(player.hasEffect(DeltacombatModMobEffects.VOODOO_DOLLED));
	}

	/** ACT, then "Spells" (top left), then the slot's pointer; one tick lets the server cast. */
	static void castFromSpells(String slot) {
		click(ACT);
		click(TOP_LEFT);
		TestWorld.press(BattleGuiMenu.guistate, slot);
		// Only one tick follows the final press, so callers can check the cast's cost before the
		// turn moves on.
		StandInHost.tick();
	}

	@Test
	void anItemStockedInTheItemsSelectorIsUsedAndItsQuantityDrops() {
		ServerPlayer player = TestWorld.join();
		TestWorld.startBattle(player, EntityType.ZOMBIE);
		PlayerVariables vars = TestWorld.vars(player);
		vars.Item2 = new ItemStack(DeltacombatModItems.CIGARETTE.get(), 3);
		vars.QuantityOfItem2 = 3;
		StandInHost.tick(60);
		click(ITEM);
		// The screen draws the stock as "*" + quantity + name; this reads it back from the strings
		// drawn in the last frame.
		assertTrue(Minecraft.getInstance().lastScreenGraphics.strings.contains("*3 cigarette"));
		// BOTTOM_LEFT picks the second item slot, which is the one stocked above.
		TestWorld.press(BattleGuiMenu.guistate, BOTTOM_LEFT);
		StandInHost.tick();
		assertEquals(2, vars.QuantityOfItem2);
		// An ItemStack prints as its count and item name, so one cigarette is gone from the stack
		// as well as from the counter.
		assertEquals("2 cigarette", "" + vars.Item2);
		assertEquals("Kris used cigarette", vars.Message);
		// Using an item starts handing over the turn, which ChangeTurnM shows.
		assertTrue(vars.ChangeTurnM);
	}

	@Test
	void actCheckShowsTheOpponentsStatsAndDodgeCostsTPAndADodgeButNotWhileDefending() {
		ServerPlayer player = TestWorld.join();
		Zombie zombie = TestWorld.startBattle(player, EntityType.ZOMBIE);
		PlayerVariables vars = TestWorld.vars(player);
		click(ACT);
		// In the ACT menu, TOP_RIGHT highlights the check option, and TOP_LEFT then shows the
		// opponent's stats line.
		click(TOP_RIGHT);
		assertEquals("Check Opponent", vars.Message);
		click(TOP_LEFT);
		// DEF is rounded to a whole number, while ATK is printed as the raw double.
		assertEquals("ATK: " + zombie.getAttributeValue(Attributes.ATTACK_DAMAGE) + "  DEF: " + Math.round(zombie.getAttributeValue(Attributes.ARMOR)) + "  HP(s): 20 / 20", vars.Message);
		assertTrue(Minecraft.getInstance().lastScreenGraphics.strings.contains("*" + vars.Message));
		vars.TensionPoints = 100;
		vars.Dodges = 1;
		// Defending first makes the dodge below be refused, and no TP is spent.
		click(DEFEND);
		assertTrue(vars.IsDefending && player.hasEffect(DeltacombatModMobEffects.DEFENDING));
		click(ACT);
		click(BOTTOM_RIGHT);
		assertEquals("You can't dodge while defending", vars.Message);
		assertEquals(100, vars.TensionPoints);
		click(FIGHT);
		// After the opponent's move the defence is gone, so a dodge is allowed again.
		untilMyTurn(vars);
		assertFalse(vars.IsDefending || player.hasEffect(DeltacombatModMobEffects.DEFENDING));
		double tp = vars.TensionPoints;
		click(ACT);
		click(BOTTOM_RIGHT);
		assertTrue(vars.Dodging);
		// A dodge costs 30 TP and one of the stored Dodges, here taking it from 1 to 0.
		assertEquals(tp - 30, vars.TensionPoints);
		assertEquals(0, vars.Dodges);
	}

	@Test
	void aDodgingAndDefendingPlayerIsSparedTheSpidersPoisonAndTheDefenceEndsWhenTheTurnComesBack() {
		ServerPlayer player = TestWorld.join();
		TestWorld.startBattle(player, EntityType.SPIDER);
		PlayerVariables vars = TestWorld.vars(player);
		// a seed of 0 draws close to 0 first: the spider bites
		vars.Seed = 0;
		vars.TensionPoints = 100;
		vars.Dodges = 1;
		StandInHost.tick();
		// The dodge is taken before DEFEND, since a dodge is refused while defending.
		click(ACT);
		click(BOTTOM_RIGHT);
		click(DEFEND);
		click(FIGHT);
		// Stops at the opponent's move message; by then neither the poison nor the bite damage has
		// reached the player.
		for (int i = 0; i < 200 && !vars.Message.startsWith("The enemy"); i++)
			StandInHost.tick();
		assertTrue(vars.IsDefending && player.hasEffect(DeltacombatModMobEffects.DEFENDING));
		assertFalse(player.hasEffect(MobEffects.POISON));
		assertEquals(20, player.getHealth());
		untilMyTurn(vars);
		assertFalse(vars.IsDefending || player.hasEffect(DeltacombatModMobEffects.DEFENDING));
	}

	@Test
	void sparingAnOpponentMadeSpareableByMercyEndsTheBattle() {
		ServerPlayer player = TestWorld.join();
		TestWorld.startBattle(player, EntityType.PIG);
		PlayerVariables vars = TestWorld.vars(player);
		// The pig has less health than the player, so it is scared: +50 mercy a try, spareable at 100.
		for (int i = 0; i < 2; i++) {
			// Mercy goes from 0 to 50 to 100 over the two tries; the battle stays on, and the
			// pig's move passes the turn back each time.
			click(MERCY);
			click(TOP_LEFT);
			assertFalse(vars.EndBattle);
			untilMyTurn(vars);
		}
		assertTrue(vars.IsOpponentSpareable);
		click(MERCY);
		click(TOP_LEFT);
		assertEquals("Kris spared Pig", vars.Message);
		// Thirty ticks let the battle wind down: Battling is cleared and the screen closes.
		StandInHost.tick(30);
		assertFalse(vars.Battling);
		assertNull(Minecraft.getInstance().screen);
	}

	@Test
	void fleeingEndsTheBattle() {
		ServerPlayer player = TestWorld.join();
		TestWorld.startBattle(player, EntityType.ZOMBIE);
		click(MERCY);
		// BOTTOM_LEFT in the MERCY menu flees.
		click(BOTTOM_LEFT);
		assertEquals("Kris fled", TestWorld.vars(player).Message);
		StandInHost.tick(30);
		assertFalse(TestWorld.vars(player).Battling);
		assertNull(Minecraft.getInstance().screen);
	}

	@Test
	void inABattleBetweenTwoPlayersEachFightHandsTheTurnToTheOther() {
		ServerPlayer kris = TestWorld.join();
		ServerPlayer susie = StandInHost.joinPlayer("Susie");
		TestWorld.allowBattles(kris, 1000);
		TestWorld.allowBattles(susie, 1000);
		susie.teleportTo(kris.getX() + 2, kris.getY(), kris.getZ());
		kris.attack(susie);
		StandInHost.tick(3);
		PlayerVariables k = TestWorld.vars(kris), s = TestWorld.vars(susie);
		// The attacker moves first: after the hit, only Kris has the turn.
		assertTrue(k.YourTurn && !s.YourTurn);
		click(FIGHT);
		StandInHost.tick(2);
		// Susie drops from 20 to 19, Kris's copy of the opponent's health follows, and the turn
		// passes to her.
		assertEquals(19, susie.getHealth());
		assertEquals(19, k.O_Health);
		assertTrue(!k.YourTurn && s.YourTurn);
		// Susie is only a RemotePlayer on this client: her click reaches the server as its message handler runs it.
		BattleGuiButtonMessage.handleButtonAction(susie, 2, (int) susie.getX(), (int) susie.getY(), (int) susie.getZ());
		// Once Susie's action has run, Kris is at 19 and has the turn back, and both counters read
		// 2, one full round each.
		StandInHost.tick(7);
		assertEquals(19, kris.getHealth());
		assertTrue(k.YourTurn && !s.YourTurn);
		assertEquals(2, k.Turn);
		assertEquals(2, s.Turn);
	}
}
