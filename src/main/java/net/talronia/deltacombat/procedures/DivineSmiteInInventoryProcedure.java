/*
 * Writes the Divine Smite spell's name, its cost of 55 and its description into the stack's custom
 * data, under the keys Spellname, SpellCost and SpellDescription.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class DivineSmiteInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Divine Smite"));
		// Rerunning this on the same stack overwrites the same three keys and adds nothing new.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 55));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "A weak slash that when used against undeads triples its strenght setting them in flames. Divine spells scales ONLY on divine damage."));
	}
}
