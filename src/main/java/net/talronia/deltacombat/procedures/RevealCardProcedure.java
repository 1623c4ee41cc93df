package net.talronia.deltacombat.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.talronia.deltacombat.init.DeltacombatModItems;

/**
 * Soul Catalyst: a default card (slot 0) and a monster heart (slot 1) become one class card in
 * the empty result slot 2. The class is drawn with GetRandomNumber from the player's Seed, so
 * both sides draw the same card.
 */
public class RevealCardProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the open menu supplies its slots as a Map.
		if (entity instanceof Player _player && _player.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap) {
			// Slot 2 must be empty, so an existing result is never overwritten.
			if (((Slot) _slotMap.get(0)).getItem().getItem() == DeltacombatModItems.DEFAULT_CARD.get() && ((Slot) _slotMap.get(1)).getItem().getItem() == DeltacombatModItems.MONSTER_HEART.get()
					&& ((Slot) _slotMap.get(2)).getItem().isEmpty()) {
				// The index is the random value times 12, truncated; 0.5 picks index 6,
				// THE_GLUTTON. The order of this array decides which value gives which card.
				Item[] _cards = {DeltacombatModItems.THE_HEALER.get(), DeltacombatModItems.THE_BERSERKER.get(), DeltacombatModItems.THE_KNIGHT.get(), DeltacombatModItems.THE_WIZARD.get(),
						DeltacombatModItems.PYROMANCER_CARD.get(), DeltacombatModItems.CRYOMANCER_CARD.get(), DeltacombatModItems.THE_GLUTTON.get(), DeltacombatModItems.THE_SWORDMAN.get(),
						DeltacombatModItems.THE_WORLD.get(), DeltacombatModItems.ARCHER_CARD.get(), DeltacombatModItems.LAST_RESORT_CARD.get(), DeltacombatModItems.SPIKY.get()};
				((Slot) _slotMap.get(0)).remove(1);
				((Slot) _slotMap.get(1)).remove(1);
				((Slot) _slotMap.get(2)).set(new ItemStack(_cards[(int) (GetRandomNumberProcedure.execute(entity) * _cards.length)]));
				// Sends the changed slots to the client.
				_player.containerMenu.broadcastChanges();
			}
		}
	}
}
