// Stand-in of the host's RegistryAccess, for running the mod here.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	Frozen EMPTY = new Frozen() {
	};

	interface Frozen extends RegistryAccess {
	}
}
