// Stand-in of the host's Shulker, for running the mod here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Shulker extends PathfinderMob {
	public Shulker(EntityType<? extends Shulker> type, Level level) {
		super(type, level);
	}
}
