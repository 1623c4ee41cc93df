// Stand-in of the host's BlockTags, for running the mod here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_AXE = create(ResourceLocation.withDefaultNamespace("mineable/axe"));
	public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_iron_tool"));

	public static TagKey<Block> create(ResourceLocation location) {
		return TagKey.create(Registries.BLOCK, location);
	}
}
