// Stand-in of the host's Ingredient, for running the mod here.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of());
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient of() {
		return EMPTY;
	}

	public boolean test(ItemStack stack) {
		// The empty ingredient rejects an empty stack, while the game's empty ingredient accepts
		// one.
		return stack != null && items.contains(stack.getItem());
	}
}
