/*
 * Records the two combatants as each other's opponent by running the same routine in both
 * directions.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Battle start: each side keeps the opponent's name (EndBattle removes "IsBattlingWith" + that
 * name), and each player side gets the opponent's stats that the screen and the attacks read.
 */
public class CheckForAIProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Both calls are needed so each side points at the other. A non-player side gets only
		// OpponentName in persistent data; a player side also gets its synced variables.
		setOpponent(entity, sourceentity);
		setOpponent(sourceentity, entity);
	}

	private static void setOpponent(Entity entity, Entity opponent) {
		entity.getPersistentData().putString("OpponentName", opponent.getDisplayName().getString());
		if (entity instanceof Player) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.DisplayNameForPlayer = entity.getDisplayName().getString();
			_vars.OpponentName = opponent.getDisplayName().getString();
			// An attribute the opponent lacks counts as 0, and a non-living opponent gets -1 for
			// both health values.
			_vars.O_atk = opponent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0;
			_vars.O_def = opponent instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR) ? _livEnt.getAttribute(Attributes.ARMOR).getValue() : 0;
			_vars.O_Health = opponent instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
			_vars.O_maxhealth = opponent instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
			_vars.syncPlayerVariables(entity);
		}
	}
}
