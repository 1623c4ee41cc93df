/*
 * Writes the Muscles Inflate spell into the item stack's custom data: its Spellname, a SpellCost
 * of 40 stored as a double, and the SpellDescription text. SetInSlot procedures later read the
 * name and cost back.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class MusclesInflateInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Muscles Inflate"));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 40));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Grants a +5 attack damage for this round. Does not change turn after casting."));
	}
}
