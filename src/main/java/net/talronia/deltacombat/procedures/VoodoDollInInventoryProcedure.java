/*
 * Writes the Voodoo doll spell's name, a TP cost of 50 and its rule text into the stack's custom
 * data, one key per update call, replacing any value already stored under the same key.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class VoodoDollInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("Spellname", "Voodoo doll"));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("SpellCost", 50.0));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("SpellDescription",
				"60% of all the damage you take will be given to your opponent too for 2 turns. Doesn't use this turn."));
	}
}
