package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Takes the class of the held card into Card; the card stays in the hand. A default card, which
 * has no CardValue, sets Card to "" (no class).
 */
public class ChangeCardProcedure {
	/**
	 * A null entity or a non-living one, which reads as an empty hand, leaves Card unchanged.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack _held = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
		String _card = _held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("CardValue");
		// Any other item without CardValue, including an empty hand, leaves Card as it was; only
		// the default card clears it.
		if (!_card.isEmpty() || _held.getItem() == DeltacombatModItems.DEFAULT_CARD.get()) {
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Card = _card;
			_vars.syncPlayerVariables(entity);
		}
	}
}
