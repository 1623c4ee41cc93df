/*
 * Handles the flee option. After the guards, a refusal only shows a message and keeps the turn
 * with the player. Otherwise it marks the battle to end for the player and, if it is a player, the
 * opponent, and plays the flee sound at the given position.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Flee, decided on the server: unless IsNOTItPossibleToFlee, the battle ends for the player and
 * for an opponent player.
 */
public class FleeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Client calls return at once, as does a player who may not act now.
		if (entity == null || world.isClientSide() || !PlayerCanActProcedure.execute(entity))
			return;
		// The options are cleared even when fleeing is refused.
		ResetOptionsProcedure.execute(world, x, y, z, entity);
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// A refusal does not pass the turn, so the player can choose another action.
		if (_vars.IsNOTItPossibleToFlee) {
			_vars.Message = "You can't flee!";
			_vars.ShowTextTimer = 60;
			_vars.syncPlayerVariables(entity);
			return;
		}
		// The opponent may be null or a non-player; the instanceof check below skips both.
		Entity opponent = OpponentModelProcedure.execute(world, x, y, z, entity);
		for (Entity _ent : new Entity[]{entity, opponent}) {
			if (_ent instanceof Player) {
				DeltacombatModVariables.PlayerVariables _v = _ent.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Both players see the fleeing player's name, and both end after the same 20-tick
				// wait.
				_v.Message = _vars.DisplayNameForPlayer + " fled";
				_v.ShowTextTimer = 60;
				_v.WaitBeforeEndingBattle = 20;
				_v.EndBattle = true;
				_v.syncPlayerVariables(_ent);
			}
		}
		// Passing a null player makes the sound audible to everyone nearby, including the one who
		// fled.
		if (world instanceof Level _level)
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:flee")), SoundSource.PLAYERS, 1, 1);
	}
}
