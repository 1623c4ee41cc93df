// Stand-in of the host's ItemHandlerHelper, for running the mod here.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	// Into the inventory; what does not fit drops at the player's feet (server side only).
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.isEmpty())
			return;
		player.getInventory().add(stack);
		if (!stack.isEmpty() && !player.level().isClientSide())
			player.drop(stack, false);
	}
}
