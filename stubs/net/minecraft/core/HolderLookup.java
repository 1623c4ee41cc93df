// Stand-in of the host's HolderLookup, for running the mod here.
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {
	}
}
