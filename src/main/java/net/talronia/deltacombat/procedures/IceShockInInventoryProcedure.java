/*
 * Writes the Ice Shock spell's name, its cost of 16 and its description into the stack's custom
 * data, keeping any other keys.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class IceShockInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		// Each update rewrites the stack's custom data in turn.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Ice Shock"));
		// The cost is written as a double, 16.0, overwriting any earlier SpellCost.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 16));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Deals few damage and weakens the enemy for 10s"));
	}
}
