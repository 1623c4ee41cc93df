// Stand-in of the host's Blocks, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());

	static {
		ResourceLocation id = ResourceLocation.withDefaultNamespace("air");
		BuiltInRegistries.BLOCK.register(id, AIR);
		// A plain BlockItem, while the game registers an AirItem for air.
		BuiltInRegistries.ITEM.register(id, new BlockItem(AIR, new Item.Properties()));
	}
}
