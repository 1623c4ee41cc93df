/*
 * Carries out the item use picked from the item menu. After the guards it removes one unit from
 * the matching stock slot and writes the battle message. It then syncs the player variables,
 * applies the item's own effect on the server and hands the turn on through
 * PlayerEndsTurnProcedure.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Uses SelectedItem: one is taken from the stocked slot it was picked from (the first whose text
 * matches), the item is eaten or drunk as if used in the hand, and the turn passes.
 */
public class ConsumeItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		ItemStack _stack = _vars.SelectedItem;
		// An empty SelectedItem, or a player who may not act now, leaves the stock, the menu and
		// the turn untouched.
		if (_stack.isEmpty() || !PlayerCanActProcedure.execute(entity))
			return;
		ResetOptionsProcedure.execute(world, x, y, z, entity);
		// Slots are matched by their text form rather than by reference, because SelectedItem is a
		// copy of the slot's stack. A slot that matches nothing still shows the message, applies
		// the effect and passes the turn, but takes nothing from the stock.
		if (("" + _stack).equals("" + _vars.Item1)) {
			_vars.QuantityOfItem = _vars.QuantityOfItem - 1;
			// The quantity field is counted apart from the stack. With QuantityOfItem at 3 it
			// drops to 2 and Item1 is rebuilt with count 2; at 1 it drops to 0 and the slot
			// becomes an empty air stack.
			_vars.Item1 = _vars.QuantityOfItem > 0 ? _vars.Item1.copyWithCount((int) _vars.QuantityOfItem) : new ItemStack(Blocks.AIR);
		} else if (("" + _stack).equals("" + _vars.Item2)) {
			_vars.QuantityOfItem2 = _vars.QuantityOfItem2 - 1;
			_vars.Item2 = _vars.QuantityOfItem2 > 0 ? _vars.Item2.copyWithCount((int) _vars.QuantityOfItem2) : new ItemStack(Blocks.AIR);
		} else if (("" + _stack).equals("" + _vars.Item3)) {
			_vars.QuantityOfItem3 = _vars.QuantityOfItem3 - 1;
			_vars.Item3 = _vars.QuantityOfItem3 > 0 ? _vars.Item3.copyWithCount((int) _vars.QuantityOfItem3) : new ItemStack(Blocks.AIR);
		} else if (("" + _stack).equals("" + _vars.Item4)) {
			_vars.QuantityOfItem4 = _vars.QuantityOfItem4 - 1;
			_vars.Item4 = _vars.QuantityOfItem4 > 0 ? _vars.Item4.copyWithCount((int) _vars.QuantityOfItem4) : new ItemStack(Blocks.AIR);
		}
		_vars.Message = _vars.DisplayNameForPlayer + " used " + _stack.getItem();
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
		// The item's use runs on a copy, so whatever it does to the stack leaves SelectedItem
		// unchanged. It runs only on the server.
		if (world instanceof Level _level && !_level.isClientSide() && entity instanceof LivingEntity _livEnt)
			_stack.copy().finishUsingItem(_level, _livEnt);
		// The turn passes with a wait of 5, the same as for a plain attack.
		PlayerEndsTurnProcedure.execute(entity, 5);
	}
}
