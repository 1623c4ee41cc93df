/*
 * Tags the stack as the Last Resort card by writing CardValue into its custom data, leaving the
 * other keys in place.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LastResortCardInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("CardValue", "Last Resort"));
	}
}
