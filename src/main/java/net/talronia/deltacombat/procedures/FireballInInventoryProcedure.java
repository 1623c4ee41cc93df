/*
 * Writes the Fireball spell's name, its cost of 40 and its description into the stack's custom
 * data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FireballInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Fireball"));
		// The cost is stored as 40.0 under SpellCost, overwriting any earlier value.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 40));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Shoots a fireball that deals damage based on ONLY your FDMG x 1.5."));
	}
}
