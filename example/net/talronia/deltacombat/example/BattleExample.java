package net.talronia.deltacombat.example;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.StandInHost;
import net.talronia.deltacombat.DeltacombatMod;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/** The host's part only: load the mod into the stand-in host, join a player, spawn a zombie, hit it, tick. */
public class BattleExample {
	public static void main(String[] args) {
		// Loading the mod first registers its attachment types, which the getData call below
		// reads.
		StandInHost.load(DeltacombatMod.class);
		ServerPlayer player = StandInHost.joinPlayer("Kris");
		// The player's own options (as set in the options screen): battles with monsters, opponents up to 40 HP.
		DeltacombatModVariables.PlayerVariables vars = player.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		vars.Deltacombat_Monsters = true;
		vars.Deltacombat_MaxHealth = 40;
		Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE.create(StandInHost.level()));
		zombie.teleportTo(player.getX() + 2, player.getY(), player.getZ());
		StandInHost.tick();
		player.attack(zombie);
		// Work from queueServerWork counts down once per server tick, so only entries due within
		// these five ticks have run before the printout.
		StandInHost.tick(5);
		DeltacombatModVariables.PlayerVariables after = player.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		System.out.println("Battling: " + after.Battling + ", your turn: " + after.YourTurn + ", turn " + after.Turn);
		System.out.println("Opponent: " + after.OpponentName + " " + zombie.getHealth() + "/" + zombie.getMaxHealth() + " HP");
		System.out.println("Screen on the client: " + (StandInHost.client().screen == null ? "none" : StandInHost.client().screen.getClass().getSimpleName()));
		System.out.println("Messages: " + player.messages);
	}
}
