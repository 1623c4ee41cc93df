/*
 * Writes the Energy Beam spell's name, its cost of 65 and its description into the stack's custom
 * data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class EnergyBeamInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Energy Beam"));
		// The cost goes in as a double, 65.0, overwriting any earlier SpellCost on the stack.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 65));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Takes 1 turn to charge. Deals damage in base of the opponent's health."));
	}
}
