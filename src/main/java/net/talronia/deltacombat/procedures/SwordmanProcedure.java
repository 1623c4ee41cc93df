/*
 * Tags the given item stack by writing the string "The Swordman" under CardValue in its custom
 * data component.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SwordmanProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("CardValue", "The Swordman"));
	}
}
