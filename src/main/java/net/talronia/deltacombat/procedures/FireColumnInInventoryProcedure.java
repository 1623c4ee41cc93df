/*
 * Writes the Fire Column spell's name, its cost of 45 and its description into the stack's custom
 * data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FireColumnInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Fire Column"));
		// The cost is stored as the double 45.0, replacing any SpellCost already on the stack.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 45));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "A fire column emerges from the ground dealing high damage to the opponent and setting on fire everyone."));
	}
}
