/*
 * Writes the Rude Buster spell into the item stack's custom data: its Spellname, a SpellCost of 50
 * stored as a double, and the SpellDescription text. The description mentions the follow-up button
 * press.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RudeBusterInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Rude Buster"));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 50));
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Casts a magical slash that deals 10 damage. Press the button that appears after casting it to increase the damage of this spell."));
	}
}
