// Stand-in of the host's DataComponentType, for running the mod here.
package net.minecraft.core.component;

public final class DataComponentType<T> {
	private final String name;

	public DataComponentType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
