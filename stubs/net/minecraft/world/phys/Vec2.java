// Stand-in of the host's Vec2, for running the mod here.
package net.minecraft.world.phys;

public class Vec2 {
	public Vec2(float x, float y) {
	}
}
