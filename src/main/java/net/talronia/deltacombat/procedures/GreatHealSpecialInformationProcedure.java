/*
 * Builds a description line from a blue formatting code plus the stack's SpellDescription
 * custom-data string, which is empty when the key is absent.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GreatHealSpecialInformationProcedure {
	public static String execute(ItemStack itemstack) {
		return "§9Description: " + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("SpellDescription");
	}
}
