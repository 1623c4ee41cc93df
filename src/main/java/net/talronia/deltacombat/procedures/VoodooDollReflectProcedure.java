/*
 * Listens to incoming damage and, when a living entity with VOODOO_DOLLED takes battle_damage that
 * has an attacker, hurts that attacker with a fresh battle_damage source for 60% of the amount.
 * The dolled entity still takes its own damage unchanged, because the event is only read and never
 * altered.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Voodoo doll: 60% of the battle damage that lands on a VOODOO_DOLLED entity goes to its attacker
 * too. The reflected hit has no attacker, so it is not reflected again.
 */
@EventBusSubscriber
public class VoodooDollReflectProcedure {
	/**
	 * LOWEST priority means the amount read here is the one left after every higher-priority
	 * handler has changed it.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		execute(event.getEntity(), event.getSource(), event.getAmount());
	}

	public static void execute(Entity entity, DamageSource damagesource, double amount) {
		Entity sourceentity = damagesource.getEntity();
		if (entity.level().isClientSide() || sourceentity == null || !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.VOODOO_DOLLED))
				|| !damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))))
			return;
		// Example: 10 incoming battle damage hurts the attacker for 6.0. holderOrThrow throws if
		// the battle_damage type is missing from the registry.
		sourceentity.hurt(new DamageSource(entity.level().holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))), (float) (amount * 0.6));
	}
}
