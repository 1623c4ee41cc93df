package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * A spell that takes a turn to charge (TwoTurnsSpell, Energy Beam) is released by CastSpell as soon
 * as the caster's turn comes back, and that uses the turn.
 */
@EventBusSubscriber
public class ReleaseTwoTurnsSpellProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		// Checked every player tick, so the spell fires on the first tick the caster's turn is
		// back while no turn change or battle end is pending.
		if (_vars.TwoTurnsSpell && _vars.Battling && _vars.YourTurn && !_vars.ChangeTurnM && !_vars.ChangeTurnN && !_vars.EndBattle)
			CastSpellProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
	}
}
