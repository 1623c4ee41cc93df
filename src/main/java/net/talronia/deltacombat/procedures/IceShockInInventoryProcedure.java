package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class IceShockInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		String _tagName = "Spellname";
		String _tagValue = "Ice Shock";
		// Each update rewrites the stack's custom data in turn; the SpellCost is stored as a
		// double, and the local variables are never read.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("Spellname", "Ice Shock"));
		String _tagName1 = "SpellCost";
		double _tagValue1 = 16;
		// A cost of 16 is stored as a double, so readers must read it back with getDouble.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("SpellCost", 16));
		String _tagName2 = "SpellDescription";
		String _tagValue2 = "Deals few damage and weakens the enemy for 10s";
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("SpellDescription", "Deals few damage and weakens the enemy for 10s"));
	}
}
