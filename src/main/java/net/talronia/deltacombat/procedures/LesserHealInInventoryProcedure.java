package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LesserHealInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		// Writes the spell name, cost 35 and description into the stack's custom data, one update
		// per key.
		String tagName = "Spellname";
		String tagValue = "Heal Prayer";
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		String spellCostName = "SpellCost";
		double spellCostValue = 35;
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(spellCostName, spellCostValue));
		String spellDescriptionName = "SpellDescription";
		// The description text is shown as stored; the 40% heal itself is not applied here.
		String spellDescriptionValue = "Heals the caster by 40%. Divine spells scales ONLY on divine damage.";
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(spellDescriptionName, spellDescriptionValue));
	}
}
