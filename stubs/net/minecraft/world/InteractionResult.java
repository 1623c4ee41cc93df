// Stand-in of the host's InteractionResult, for running the mod here.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
