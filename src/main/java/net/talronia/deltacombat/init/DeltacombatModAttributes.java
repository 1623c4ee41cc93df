/*
 * Registers eight syncable ranged attributes under the deltacombat namespace and adds each one to
 * every entity type listed by the attribute modification event. The holders resolve only after
 * REGISTRY has fired. addAttributes then attaches all eight attributes with their default values.
 */
package net.talronia.deltacombat.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DeltacombatModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "deltacombat");
	/**
	 * The RangedAttribute arguments are the translation key, default, minimum and maximum, and
	 * values are clamped into that range; a magic resistance pushed to 45 by modifiers, for
	 * example, reads as 30. setSyncable(true) sends the values to clients.
	 */
	public static final DeferredHolder<Attribute, Attribute> MAGIC_RESISTANCE = REGISTRY.register("magic_resistance", () -> (new RangedAttribute("attribute.deltacombat.magic_resistance", 0, 0, 30)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAGIC_DAMAGE = REGISTRY.register("magic_damage", () -> (new RangedAttribute("attribute.deltacombat.magic_damage", 0, 0, 100)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> FIRE_DAMAGE = REGISTRY.register("fire_damage", () -> (new RangedAttribute("attribute.deltacombat.fire_damage", 0, 0, 100)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> ICE_DAMAGE = REGISTRY.register("ice_damage", () -> (new RangedAttribute("attribute.deltacombat.ice_damage", 0, 0, 100)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> BLOOD_DAMAGE = REGISTRY.register("blood_damage", () -> (new RangedAttribute("attribute.deltacombat.blood_damage", 0, 0, 100)).setSyncable(true));
	/**
	 * Precision is the only fractional attribute here. It starts at 0.1 within a range of 0 to 1,
	 * while max energy further down starts at 1 and is capped at 10.
	 */
	public static final DeferredHolder<Attribute, Attribute> PRECISION = REGISTRY.register("precision", () -> (new RangedAttribute("attribute.deltacombat.precision", 0.1, 0, 1)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> DIVINE_DAMAGE = REGISTRY.register("divine_damage", () -> (new RangedAttribute("attribute.deltacombat.divine_damage", 0, 0, 100)).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_ENERGY = REGISTRY.register("max_energy", () -> (new RangedAttribute("attribute.deltacombat.max_energy", 1, 0, 10)).setSyncable(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Each line walks the full type list once, so every listed entity type gets all eight
		// attributes. The order of these passes does not matter.
		event.getTypes().forEach(e -> event.add(e, MAGIC_RESISTANCE));
		event.getTypes().forEach(e -> event.add(e, MAGIC_DAMAGE));
		event.getTypes().forEach(e -> event.add(e, FIRE_DAMAGE));
		event.getTypes().forEach(e -> event.add(e, ICE_DAMAGE));
		event.getTypes().forEach(e -> event.add(e, BLOOD_DAMAGE));
		event.getTypes().forEach(e -> event.add(e, PRECISION));
		event.getTypes().forEach(e -> event.add(e, DIVINE_DAMAGE));
		event.getTypes().forEach(e -> event.add(e, MAX_ENERGY));
	}
}
