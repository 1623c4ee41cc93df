/*
 * Defines a stackable common item that updates its stack through one procedure on each inventory
 * tick. Its tooltip is built from the text a second procedure returns for the same stack.
 */
package net.talronia.deltacombat.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.procedures.GreatHealInInventoryProcedure;
import net.talronia.deltacombat.procedures.GreatHealSpecialInformationProcedure;

/**
 * Spell learned from the main hand; carrying it stamps its name, cost and description, which the tooltip shows.
 */
public class GreatHealItem extends Item {
	public GreatHealItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		String hoverText = GreatHealSpecialInformationProcedure.execute(itemstack);
		// A null result adds nothing below the base tooltip lines.
		if (hoverText != null) {
			// Each newline starts a new tooltip line, because a literal component does not break
			// lines there. For example, "Heals\nCost: 5" gives two lines, and split drops any
			// trailing empty pieces.
			for (String line : hoverText.split("\n")) {
				list.add(Component.literal(line));
			}
		}
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Only the stack goes in, so the tooltip reads whatever this tick left on it.
		GreatHealInInventoryProcedure.execute(itemstack);
	}
}
