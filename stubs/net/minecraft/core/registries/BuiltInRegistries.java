// Stand-in of the host's BuiltInRegistries, for running the mod here.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
	public static final Registry<Item> ITEM = registry(Registries.ITEM);
	public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
	public static final Registry<MobEffect> MOB_EFFECT = registry(Registries.MOB_EFFECT);
	public static final Registry<Attribute> ATTRIBUTE = registry(Registries.ATTRIBUTE);
	public static final Registry<SoundEvent> SOUND_EVENT = registry(Registries.SOUND_EVENT);
	public static final Registry<MenuType<?>> MENU = registry(Registries.MENU);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registry(Registries.CREATIVE_MODE_TAB);

	static {
		// Damage types sit in this static map, filled by DamageTypes.bootstrap and by
		// DamageType::fromData on first ask. Minecraft instead loads them from data packs into a
		// dynamic registry reached through RegistryAccess, not BuiltInRegistries.
		REGISTRIES.put(Registries.DAMAGE_TYPE, new MappedRegistry<>(Registries.DAMAGE_TYPE, DamageType::fromData));
		DamageTypes.bootstrap(registry(Registries.DAMAGE_TYPE));
		// loading these classes registers the vanilla entries
		Object[] vanilla = {Blocks.AIR, MobEffects.POISON, Attributes.MAX_HEALTH};
	}

	/** [host] The registry for any key, created on first ask. */
	@SuppressWarnings("unchecked")
	public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>(key, null));
	}
}
