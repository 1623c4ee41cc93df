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
 * Spare, decided on the server (the sync brings the client copy level). A mob is spared once it
 * is spareable: asleep through Pacify or Sleep Mist, or after its mercy (nbt MercyOnBattleMonster)
 * reaches 100, +25 a try or +50 when it is scared. Two players end the battle when both show Mercy.
 * A try that does not end the battle uses the turn.
 */
public class SpareProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Client calls and players who cannot act do nothing, so state only changes on the server.
		if (entity == null || world.isClientSide() || !PlayerCanActProcedure.execute(entity))
			return;
		ResetOptionsProcedure.execute(world, x, y, z, entity);
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		Entity opponent = OpponentModelProcedure.execute(world, x, y, z, entity);
		_vars.ShowTextTimer = 60;
		// A refused try neither counts in MercyTries nor uses the turn.
		if (_vars.IsNOTitPossibleToMercy || opponent == null) {
			_vars.Message = "You can't spare " + _vars.OpponentName;
			_vars.syncPlayerVariables(entity);
			return;
		}
		_vars.MercyTries = _vars.MercyTries + 1;
		boolean spared;
		// Against a player, the battle ends only if the opponent already has Mercy set. Otherwise
		// this player's Mercy waits for theirs.
		if (opponent instanceof Player) {
			_vars.Mercy = true;
			spared = opponent.getData(DeltacombatModVariables.PLAYER_VARIABLES).Mercy;
		} else {
			if (!_vars.IsOpponentSpareable) {
				// Reaching 100 only makes the mob spareable, and the spare happens on the next
				// try. Unscared, mercy goes 25, 50, 75, 100 over four tries, so the fifth try
				// spares.
				opponent.getPersistentData().putDouble("MercyOnBattleMonster", opponent.getPersistentData().getDouble("MercyOnBattleMonster") + (_vars.ScaredOpponent ? 50 : 25));
				_vars.IsOpponentSpareable = opponent.getPersistentData().getDouble("MercyOnBattleMonster") >= 100;
				spared = false;
			} else {
				spared = true;
			}
		}
		if (spared) {
			for (Entity _ent : new Entity[]{entity, opponent}) {
				if (_ent instanceof Player) {
					DeltacombatModVariables.PlayerVariables _v = _ent.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_v.Message = _vars.DisplayNameForPlayer + " spared " + _vars.OpponentName;
					_v.ShowTextTimer = 60;
					_v.WaitBeforeEndingBattle = 20;
					_v.EndBattle = true;
					_v.syncPlayerVariables(_ent);
				}
			}
		} else {
			_vars.Message = _vars.DisplayNameForPlayer + " showed mercy to " + _vars.OpponentName;
			_vars.syncPlayerVariables(entity);
			PlayerEndsTurnProcedure.execute(entity, 5);
		}
		if (world instanceof Level _level)
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(spared ? "deltacombat:spareeee" : "deltacombat:mercyadd")), SoundSource.PLAYERS, 1, 1);
	}
}
