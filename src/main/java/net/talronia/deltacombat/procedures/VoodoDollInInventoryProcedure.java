package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Stamps the stack with the spell name, cost 50 and description.
 */
public class VoodoDollInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		String _compTag = new String("Spellname");
		String _compTagValue = new String("Voodoo doll");
		// Each update writes one key, so existing custom data is kept and only these keys are
		// overwritten.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString(_compTag, "Voodoo doll"));
		String _compTag_1 = new String("SpellCost");
		double _compTagValue_2 = (double) 50.0;
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_compTag_1, 50.0));
		String _compTag_2 = new String("SpellDescription");
		String _compTagValue_3 = new String("60% of all the damage you take will be given to your opponent too for 2 turns. Doesn't use this turn.");
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString(_compTag_2,
				"60% of all the damage you take will be given to your opponent too for 2 turns. Doesn't use this turn."));
	}
}
