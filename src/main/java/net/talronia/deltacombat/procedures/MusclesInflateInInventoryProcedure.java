package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class MusclesInflateInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		// Writes the spell name, cost 40 and description into the stack's custom data, one update
		// per key.
		String tagName = "Spellname";
		String tagValue = "Muscles Inflate";
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		String spellCostName = "SpellCost";
		double spellCostValue = 40;
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(spellCostName, spellCostValue));
		String spellDescriptionName = "SpellDescription";
		// The description text is shown as stored; the +5 bonus is not applied here.
		String spellDescriptionValue = "Grants a +5 attack damage for this round. Does not change turn after casting.";
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(spellDescriptionName, spellDescriptionValue));
	}
}
