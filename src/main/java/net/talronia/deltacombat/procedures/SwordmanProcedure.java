package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Marks the item stack's custom data with CardValue "The Swordman".
 */
public class SwordmanProcedure {
	public static void execute(ItemStack itemstack) {
		String _compTag = new String("CardValue");
		String _compTagValue = new String("The Swordman");
		// Writes the literal directly; the local strings are not used by the lambda's value.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString(_compTag, "The Swordman"));
	}
}
