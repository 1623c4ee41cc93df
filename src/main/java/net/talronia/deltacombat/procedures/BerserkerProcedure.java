/*
 * Writes "The Berserker" into the stack's custom data under CardValue, replacing any earlier value
 * stored there.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class BerserkerProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("CardValue", "The Berserker"));
	}
}
