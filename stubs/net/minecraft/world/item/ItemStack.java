// Stand-in of the host's ItemStack, for running the mod here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	@Nullable
	private final Item item;
	private int count;
	/**
	 * Holds only the components set on this stack, and the item's default components are not
	 * merged in, so get returns null for them, unlike the game.
	 */
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Blocks.AIR.asItem() || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Blocks.AIR.asItem() : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		// Ignores EMPTY, while the game sets the count field on any stack.
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int increment) {
		setCount(count + increment);
	}

	public void shrink(int decrement) {
		grow(-decrement);
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(TagKey<Item> tag) {
		return tag.contains(BuiltInRegistries.ITEM.getKey(getItem()));
	}

	public int getMaxStackSize() {
		// Reads only the item's default size and ignores a max stack size component set on the
		// stack, which the game uses.
		return getItem().getDefaultMaxStackSize();
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value != null ? value : defaultValue;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		if (this == EMPTY)
			return null;
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@Nullable
	public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
		return set(type, updater.apply(getOrDefault(type, defaultValue)));
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return this == EMPTY ? null : (T) components.remove(type);
	}

	/** [host] The per-tick call the host makes for each stack a holder carries. */
	public void inventoryTick(Level level, Entity entity, int slotId, boolean isSelected) {
		if (!isEmpty())
			getItem().inventoryTick(this, level, entity, slotId, isSelected);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) {
		return getItem().finishUsingItem(this, level, livingEntity);
	}

	public Tag save(HolderLookup.Provider registries) {
		if (isEmpty())
			throw new IllegalStateException("Cannot encode empty ItemStack");
		// Writes only the id, the count and custom data, so every other component is dropped,
		// while the game encodes them all.
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		CustomData customData = get(DataComponents.CUSTOM_DATA);
		if (customData != null && !customData.isEmpty()) {
			CompoundTag comps = new CompoundTag();
			comps.put(DataComponents.CUSTOM_DATA.toString(), customData.copyTag());
			tag.put("components", comps);
		}
		return tag;
	}

	public Tag saveOptional(HolderLookup.Provider registries) {
		return isEmpty() ? new CompoundTag() : save(registries);
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag compound))
			return Optional.empty();
		ResourceLocation id = ResourceLocation.tryParse(compound.getString("id"));
		Item item = id == null ? null : BuiltInRegistries.ITEM.get(id);
		if (item == null)
			return Optional.empty();
		// The count is taken without the range check that the game's codec applies.
		ItemStack stack = new ItemStack(item, compound.contains("count") ? compound.getInt("count") : 1);
		CompoundTag customData = compound.getCompound("components").getCompound(DataComponents.CUSTOM_DATA.toString());
		if (!customData.isEmpty())
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));
		return Optional.of(stack);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components));
	}

	public String toString() {
		return getCount() + " " + getItem();
	}
}
