/*
 * Writes the Fire Shock spell's name, its cost of 32 and its description into the stack's custom
 * data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FireShockInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Fire Shock"));
		// The cost is a double, 32.0; other custom data keys on the stack are kept.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 32));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Deals fire damage and sets on fire enemies for 2s."));
	}
}
