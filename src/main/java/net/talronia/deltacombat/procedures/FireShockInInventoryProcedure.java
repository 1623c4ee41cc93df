package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FireShockInInventoryProcedure {
	/**
	 * Writes the Fire Shock spell's name, cost 32 and description into the stack's custom data
	 * tag, replacing any values already stored under those keys.
	 */
	public static void execute(ItemStack itemstack) {
		{
			String tagName = "Spellname";
			String tagValue = "Fire Shock";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		}
		{
			String tagName = "SpellCost";
			double tagValue = 32;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		{
			String tagName = "SpellDescription";
			String tagValue = "Deals fire damage and sets on fire enemies for 2s.";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		}
	}
}
