// Stand-in of the host's BuildCreativeModeTabContentsEvent, for running the mod here.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final boolean hasPermissions;
	private final List<ItemStack> entries;

	// [host] the accepted stacks go into entries
	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions, List<ItemStack> entries) {
		this.tabKey = tabKey;
		this.hasPermissions = hasPermissions;
		this.entries = entries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public boolean hasPermissions() {
		return hasPermissions;
	}

	public void accept(ItemLike item) {
		accept(new ItemStack(item));
	}

	public void accept(ItemStack stack) {
		entries.add(stack);
	}
}
