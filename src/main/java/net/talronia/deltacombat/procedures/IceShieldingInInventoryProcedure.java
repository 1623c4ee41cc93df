/*
 * Writes the Ice Shielding spell's name, its cost of 40 and its description into the stack's
 * custom data.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class IceShieldingInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Ice Shielding"));
		// SpellCost is written as a double, 40.0, replacing any value already there.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 40));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription",
				"Creates a massive ice spike that gives you +10 armor points and weakens the attacker for 3 turns."));
	}
}
