/*
 * Checks the main-hand stack against the seven accepted scarves and swaps one into the player's
 * ScarfSlot variable. It then shrinks the held stack and updates the menu display. Any other item
 * does nothing.
 */
package net.talronia.deltacombat.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Moves one held scarf into ScarfSlot, shows it in slot key 0 of the open menu and hands back
 * the scarf equipped before, if any.
 */
public class EquipScarfProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity gets the empty stack, which matches no scarf.
		ItemStack _held = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
		Item _item = _held.getItem();
		// FLOWERY_SCARF is accepted here, although the tick handler grants it no effect.
		if (_item == DeltacombatModItems.RAGGER.get() || _item == DeltacombatModItems.FIBER_SCARF.get()
				|| _item == DeltacombatModItems.FLOWERY_SCARF.get() || _item == DeltacombatModItems.DAINTY_SCARF.get() || _item == DeltacombatModItems.HOT_SCARD.get()
				|| _item == DeltacombatModItems.COOL_SCARF.get() || _item == DeltacombatModItems.FLEX_SCARF.get()) {
			// The old scarf is copied first, since ScarfSlot is replaced just below.
			ItemStack _old = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ScarfSlot.copy();
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Exactly one scarf is stored; the rest of the held stack stays in the hand.
				_vars.ScarfSlot = _held.copyWithCount(1);
				_vars.syncPlayerVariables(entity);
			}
			// The main-hand stack shrinks by one in place.
			_held.shrink(1);
			// The menu is reached through a Supplier of a Map; key 0 holds the scarf slot.
			if (entity instanceof Player _player && _player.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap) {
				((Slot) _slotMap.get(0)).set((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ScarfSlot.copy());
				// Pushes the slot change out to the client.
				_player.containerMenu.broadcastChanges();
			}
			// Returns the previous scarf if there was one; the NeoForge helper drops it if the
			// inventory is full.
			if (entity instanceof Player _player && !_old.isEmpty())
				ItemHandlerHelper.giveItemToPlayer(_player, _old);
		}
	}
}
