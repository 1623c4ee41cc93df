// Stand-in of the host's DamageTypes, for running the mod here.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> WITHER = key("wither");
	ResourceKey<DamageType> ON_FIRE = key("on_fire");
	ResourceKey<DamageType> IN_FIRE = key("in_fire");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}

	/** [host] Registers the vanilla damage types above. */
	static void bootstrap(Registry<DamageType> registry) {
		registry.register(GENERIC.location(), new DamageType("generic", 0.0F));
		registry.register(MAGIC.location(), new DamageType("magic", 0.0F));
		registry.register(WITHER.location(), new DamageType("wither", 0.0F));
		registry.register(ON_FIRE.location(), new DamageType("onFire", 0.0F));
		registry.register(IN_FIRE.location(), new DamageType("inFire", 0.1F));
		registry.register(PLAYER_ATTACK.location(), new DamageType("player", 0.1F));
		registry.register(MOB_ATTACK.location(), new DamageType("mob", 0.1F));
	}
}
