// Stand-in of the host's Creeper, for running the mod here.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
	private int maxSwell = 30;

	public Creeper(EntityType<? extends Creeper> type, Level level) {
		super(type, level);
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// Saves only Fuse; the game's Creeper also saves ExplosionRadius, powered and ignited.
		tag.putShort("Fuse", (short) maxSwell);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("Fuse"))
			maxSwell = tag.getShort("Fuse");
	}
}
