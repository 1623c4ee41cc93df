/*
 * Writes "The Pyromancer" under the CardValue key of the stack's custom data, overwriting any
 * earlier value of that key.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class PyromancerProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("CardValue", "The Pyromancer"));
	}
}
