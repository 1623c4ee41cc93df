/*
 * Holds the block register for the deltacombat namespace with its single entry, soul_catalyst. Its
 * SoulCatalystBlock is built through the no-argument constructor only when the register fires.
 */
package net.talronia.deltacombat.init;

import net.minecraft.world.level.block.Block;
import net.talronia.deltacombat.block.SoulCatalystBlock;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeltacombatModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("deltacombat");
	public static final DeferredBlock<Block> SOUL_CATALYST = REGISTRY.register("soul_catalyst", SoulCatalystBlock::new);
}
