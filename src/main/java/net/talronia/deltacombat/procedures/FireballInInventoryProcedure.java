package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FireballInInventoryProcedure {
	/**
	 * Writes the Fireball spell's name, cost 40 and description into the stack's custom data tag,
	 * overwriting any earlier values stored under the same keys.
	 */
	public static void execute(ItemStack itemstack) {
		{
			String tagName = "Spellname";
			String tagValue = "Fireball";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		}
		{
			String tagName = "SpellCost";
			double tagValue = 40;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(tagName, tagValue));
		}
		{
			String tagName = "SpellDescription";
			String tagValue = "Shoots a fireball that deals damage based on ONLY your FDMG x 1.5.";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(tagName, tagValue));
		}
	}
}
