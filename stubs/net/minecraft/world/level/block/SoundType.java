// Stand-in of the host's SoundType, for running the mod here.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType WOOD = new SoundType(1.0F, 1.0F);
	public static final SoundType GRAVEL = new SoundType(1.0F, 1.0F);
	public static final SoundType GRASS = new SoundType(1.0F, 1.0F);
	public static final SoundType STONE = new SoundType(1.0F, 1.0F);
	public static final SoundType METAL = new SoundType(1.0F, 1.5F);
	public static final SoundType GLASS = new SoundType(1.0F, 1.0F);
	public static final SoundType WOOL = new SoundType(1.0F, 1.0F);
	public static final SoundType SAND = new SoundType(1.0F, 1.0F);
	public final float volume;
	public final float pitch;

	public SoundType(float volume, float pitch) {
		this.volume = volume;
		this.pitch = pitch;
	}
}
