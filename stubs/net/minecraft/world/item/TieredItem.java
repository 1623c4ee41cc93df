// Stand-in of the host's TieredItem, for running the mod here.
package net.minecraft.world.item;

public class TieredItem extends Item {
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.durability(tier.getUses()));
	}
}
