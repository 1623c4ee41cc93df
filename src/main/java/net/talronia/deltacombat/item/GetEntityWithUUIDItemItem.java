/*
 * Makes a single epic item. A right-click, on the client and the server alike, sends the world and
 * the user's position to a procedure.
 */
package net.talronia.deltacombat.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.procedures.GetEntityWithUUIDItemRightclickedProcedure;

/**
 * Single operator tool; holding it keeps a hit from starting a battle.
 */
public class GetEntityWithUUIDItemItem extends Item {
	public GetEntityWithUUIDItemItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The base result is what the game receives, so the procedure's outcome cannot change how
		// the click resolves.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Only coordinates are passed, so the procedure cannot tell which player clicked.
		GetEntityWithUUIDItemRightclickedProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ());
		return ar;
	}
}
