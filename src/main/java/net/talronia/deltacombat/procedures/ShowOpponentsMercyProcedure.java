package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShowOpponentsMercyProcedure {
	/**
	 * The Mercy flag of the opponent player in this level; false when the opponent is not a player.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Players are matched by string UUID against Opponent. Only players in this level are
		// searched, so an opponent elsewhere gives false.
		for (Player entityiterator : world.players()) {
			if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
				return (entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Mercy;
			}
		}
		return false;
	}
}
