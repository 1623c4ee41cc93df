/*
 * Writes the Ultimate Defence spell into the item stack's custom data: its Spellname, a SpellCost
 * of 100.0 stored as a double, and the SpellDescription with its defence bonuses.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class UltimateDefenceInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("Spellname", "Ultimate Defence"));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("SpellCost", 100.0));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("SpellDescription", "+12 MDEF, +12 DEF for the next 2 enemy's turns."));
	}
}
