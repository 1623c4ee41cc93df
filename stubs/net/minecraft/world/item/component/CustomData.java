// Stand-in of the host's CustomData, for running the mod here.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private final CompoundTag tag;

	private CustomData(CompoundTag tag) {
		this.tag = tag;
	}

	public static CustomData of(CompoundTag tag) {
		return new CustomData(tag.copy());
	}

	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
		CustomData data = stack.getOrDefault(type, EMPTY).update(updater);
		if (data.isEmpty())
			stack.remove(type);
		else
			stack.set(type, data);
	}

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag copy = tag.copy();
		updater.accept(copy);
		return new CustomData(copy);
	}

	public CompoundTag copyTag() {
		return tag.copy();
	}

	public boolean isEmpty() {
		return tag.isEmpty();
	}

	public boolean equals(Object o) {
		return o instanceof CustomData c && c.tag.equals(tag);
	}

	public int hashCode() {
		return tag.hashCode();
	}

	public String toString() {
		return tag.toString();
	}
}
