// Stand-in of the host's SoundType, for running the mod here.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F);

	public SoundType(float volume, float pitch) {
	}
}
