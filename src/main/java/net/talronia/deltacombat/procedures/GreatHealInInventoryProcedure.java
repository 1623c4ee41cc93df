/*
 * Writes the Great Heal spell's name, its cost of 50 and its description into the stack's custom
 * data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GreatHealInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Great Heal"));
		// The cost is stored as the double 50.0; other keys in the custom data stay as they were.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 50));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Heals the caster by 70%. Divine spells scales ONLY on divine damage."));
	}
}
