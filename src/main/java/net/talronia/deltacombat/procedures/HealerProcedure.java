/*
 * Writes a CardValue string naming the card into an item stack's custom data, starting from empty
 * data when the stack has none.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class HealerProcedure {
	public static void execute(ItemStack itemstack) {
		// Overwrites any CardValue the stack already holds.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("CardValue", "The Healer"));
	}
}
