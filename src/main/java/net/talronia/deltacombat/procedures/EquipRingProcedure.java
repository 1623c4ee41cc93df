/*
 * Checks the main-hand stack against the seven accepted rings. If it matches, it swaps one of them
 * into the player's RingSlot variable. The held stack then shrinks and the menu display updates.
 * Any other held item, or an empty hand, does nothing.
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
 * Moves one held ring into RingSlot, shows it in slot key 1 of the open menu and hands back
 * the ring equipped before, if any.
 */
public class EquipRingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An entity that is not living gets the empty stack, whose item matches none of the rings.
		ItemStack _held = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
		Item _item = _held.getItem();
		if (_item == DeltacombatModItems.SNOW_RING.get() || _item == DeltacombatModItems.FREEZE_RING.get()
				|| _item == DeltacombatModItems.THORN_RING.get() || _item == DeltacombatModItems.BLOOD_RING.get() || _item == DeltacombatModItems.VAMPIRE_RING.get()
				|| _item == DeltacombatModItems.MANA_RING.get() || _item == DeltacombatModItems.DEAD_EYE_RING_ITEM.get()) {
			// The old ring is copied before RingSlot is overwritten, so it can still be handed
			// back afterwards.
			ItemStack _old = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RingSlot.copy();
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Only one ring is taken, even from a stack of several; for example, holding 3
				// leaves 2 in the hand after the shrink.
				_vars.RingSlot = _held.copyWithCount(1);
				_vars.syncPlayerVariables(entity);
			}
			// Shrinking works on the main-hand stack in place, so the ring leaves the inventory.
			_held.shrink(1);
			// Only a menu that is a Supplier of a Map gets the display update; its entry at key 1
			// is treated as a Slot.
			if (entity instanceof Player _player && _player.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap) {
				((Slot) _slotMap.get(1)).set((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RingSlot.copy());
				// Sends the changed slot to the client.
				_player.containerMenu.broadcastChanges();
			}
			// An empty old slot returns nothing. The NeoForge helper drops whatever does not fit
			// in the inventory.
			if (entity instanceof Player _player && !_old.isEmpty())
				ItemHandlerHelper.giveItemToPlayer(_player, _old);
		}
	}
}
