/*
 * Writes the Cut spell's name, its cost of 16 and its description into the stack's custom data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class CutInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		// Each update copies the custom data tag, sets one key and stores the tag back, so the
		// other keys survive.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Cut"));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 16));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Deals few damage. If the opponent has less than 50% of health it deals 3x damage."));
	}
}
