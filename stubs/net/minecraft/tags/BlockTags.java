// Stand-in of the host's BlockTags, for running the mod here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_AXE = create(ResourceLocation.withDefaultNamespace("mineable/axe"));
	public static final TagKey<Block> INCORRECT_FOR_WOODEN_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_wooden_tool"));
	public static final TagKey<Block> INCORRECT_FOR_STONE_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_stone_tool"));
	public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_iron_tool"));
	public static final TagKey<Block> INCORRECT_FOR_GOLD_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_gold_tool"));
	public static final TagKey<Block> INCORRECT_FOR_DIAMOND_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_diamond_tool"));
	public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = create(ResourceLocation.withDefaultNamespace("incorrect_for_netherite_tool"));

	public static TagKey<Block> create(ResourceLocation location) {
		return TagKey.create(Registries.BLOCK, location);
	}
}
