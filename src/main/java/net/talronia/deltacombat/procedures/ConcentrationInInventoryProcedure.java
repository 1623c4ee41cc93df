/*
 * Writes the name, cost and description of the Concentration spell into an item stack's custom
 * data tag.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ConcentrationInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		// Each update copies the existing tag and adds one key, so other keys on the stack are
		// kept and a repeat call overwrites the same three keys.
		itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(_nbtTag -> _nbtTag.putString("Spellname", "Concentration")));
		itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(_nbtTag -> _nbtTag.putDouble("SpellCost", 45)));
		itemstack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> customData.update(_nbtTag -> _nbtTag.putString("SpellDescription", "You breath and your mind isolates. +0.2 Precision for this turn. Doesn't use this turn.")));
	}
}
