/*
 * Writes the Defuse spell's name, its cost of 10 and its description into the stack's custom data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class DefuseInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Defuse"));
		// The cost is stored as a double, so readers must use the double getter.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 10));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Instantly defuses a creeper, killing it instantly."));
	}
}
