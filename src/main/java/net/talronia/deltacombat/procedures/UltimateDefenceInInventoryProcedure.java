package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Stamps the stack with the spell name, cost 100 and description.
 */
public class UltimateDefenceInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		String _compTag = new String("Spellname");
		String _compTagValue = new String("Ultimate Defence");
		// Each update writes one key, so existing custom data is kept and only these keys are
		// overwritten.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString(_compTag, "Ultimate Defence"));
		String _compTag_1 = new String("SpellCost");
		double _compTagValue_2 = (double) 100.0;
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_compTag_1, 100.0));
		String _compTag_2 = new String("SpellDescription");
		String _compTagValue_3 = new String("+12 MDEF, +12 DEF for the next 2 enemy's turns.");
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString(_compTag_2, "+12 MDEF, +12 DEF for the next 2 enemy's turns."));
	}
}
