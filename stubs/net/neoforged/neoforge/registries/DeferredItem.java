// Stand-in of the host's DeferredItem, for running the mod here.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceKey<Item> key) {
		super(key);
	}

	public static <T extends Item> DeferredItem<T> createItem(ResourceLocation key) {
		return new DeferredItem<>(ResourceKey.create(Registries.ITEM, key));
	}

	@Override
	public Item asItem() {
		return get();
	}
}
