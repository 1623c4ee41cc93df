package net.talronia.deltacombat;

import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/** Shared steps of the tests: a fresh world with the mod loaded, a player, a mob beside it, a click. */
public final class TestWorld {
	private TestWorld() {
	}

	/**
	 * The mod is loaded into the host before the player joins.
	 */
	public static ServerPlayer join() {
		StandInHost.load(DeltacombatMod.class);
		return StandInHost.joinPlayer("Kris");
	}

	public static DeltacombatModVariables.PlayerVariables vars(Entity entity) {
		return entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
	}

	/** The options a player sets in the options screen so that monsters and animals up to maxHealth start battles. */
	public static void allowBattles(ServerPlayer player, double maxHealth) {
		vars(player).Deltacombat_Monsters = true;
		vars(player).Deltacombat_Animal = true;
		vars(player).Deltacombat_Creatures = true;
		vars(player).Deltacombat_MaxHealth = maxHealth;
	}

	/**
	 * The mob stands two blocks along x from the player, at the same height.
	 */
	public static <T extends Mob> T spawnBeside(ServerPlayer player, EntityType<T> type) {
		T mob = StandInHost.spawn(type.create(StandInHost.level()));
		mob.teleportTo(player.getX() + 2, player.getY(), player.getZ());
		return mob;
	}

	/** The player hits the mob and the host ticks until the battle screen is up. */
	public static <T extends Mob> T startBattle(ServerPlayer player, EntityType<T> type) {
		// 1000 lets any mob with up to that maximum health start a battle.
		allowBattles(player, 1000);
		T mob = spawnBeside(player, type);
		player.attack(mob);
		// Three ticks pass before the battle screen is expected to be up.
		StandInHost.tick(3);
		return mob;
	}

	/** Clicks a widget of the open screen, as a player would, by its key in the menu's guistate. */
	public static void press(Map<String, Object> guistate, String widget) {
		((Button) guistate.get("button:" + widget)).onPress();
	}
}
