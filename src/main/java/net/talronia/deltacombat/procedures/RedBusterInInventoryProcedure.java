/*
 * Marks a stack as the Red Buster spell by writing three custom data keys: Spellname, SpellCost
 * and SpellDescription. Each update call applies a single key, and keys already in the tag are
 * left in place.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RedBusterInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Red Buster"));
		// The cost is written as a double, 60.0, so readers must use getDouble for it.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 60));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
				tag -> tag.putString("SpellDescription",
						"Casts a magical slash that deals 15 damage. Press the button that appears after casting it to increase the damage of this spell."));
	}
}
