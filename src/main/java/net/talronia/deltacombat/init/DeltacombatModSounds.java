/*
 * Registers the mod's sound events under the "deltacombat" namespace through one deferred
 * register, and each handle is built only when the sound registration event runs. Every entry uses
 * the same string for its registry path and for the sound's own location. Each location needs a
 * matching key in the namespace's sounds.json for the client to find audio to play. Playing a
 * sound reads the holder's value, so it can only happen after registration has run.
 */
package net.talronia.deltacombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All members are static fields in one initializer, so the first touch of the class queues every
 * entry below in declaration order.
 */
public class DeltacombatModSounds {
	/**
	 * As with any deferred register, nothing here reaches the game registry unless this object is
	 * attached to the mod event bus before the registration events fire.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"deltacombat");
	/**
	 * createVariableRangeEvent makes a sound whose hearing distance grows with the volume it is
	 * played at, instead of using a fixed range. Because the registry path and the location path
	 * are the same string, the sound's id and its sounds.json key stay identical.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FLEE = REGISTRY.register("flee",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "flee")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTBUSTER = REGISTRY.register("castbuster", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "castbuster")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BUSTERHITS = REGISTRY.register("busterhits", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "busterhits")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPELLCAST = REGISTRY.register("spellcast", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "spellcast")));
	/**
	 * Paths such as damage2222 and spareeee are ids and are used as they stand; the key in
	 * sounds.json must match them character for character, or the event finds no audio to play.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DAMAGE2222 = REGISTRY.register("damage2222", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "damage2222")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPAREEEE = REGISTRY.register("spareeee", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "spareeee")));
	/**
	 * Entries differ only in line wrapping, and each one repeats its name in two places. When an
	 * entry is copied to add a sound, both strings must change together, or the registered name
	 * points at another sound's location.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CRITICALSWING = REGISTRY.register("criticalswing",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "criticalswing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HEAL = REGISTRY.register("heal",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "heal")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ICESHOCK = REGISTRY.register("iceshock",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "iceshock")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PACIFY = REGISTRY.register("pacify",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "pacify")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MERCYADD = REGISTRY.register("mercyadd",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "mercyadd")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HYPNOTIZED = REGISTRY.register("hypnotized",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "hypnotized")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LOCKER = REGISTRY.register("locker",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "locker")));
	public static final DeferredHolder<SoundEvent, SoundEvent> EQUIP = REGISTRY.register("equip",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "equip")));
	/**
	 * Long paths are accepted as long as they keep to the characters that resource locations
	 * allow, such as lowercase letters, digits and underscores. An uppercase letter would make
	 * fromNamespaceAndPath reject the id when the supplier runs.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STARPLATINUMANDJOTAROASOUNDS = REGISTRY.register(
			"starplatinumandjotaroasounds",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "starplatinumandjotaroasounds")));
	public static final DeferredHolder<SoundEvent, SoundEvent> COUGH = REGISTRY.register("cough", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "cough")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RUDE_BUSTER_TOBY_FOX = REGISTRY.register(
			"rude_buster_toby_fox",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "rude_buster_toby_fox")));
	public static final DeferredHolder<SoundEvent, SoundEvent> UWA_SO_TEMPERATE_TOBY_FOX = REGISTRY.register(
			"uwa_so_temperate_toby_fox",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "uwa_so_temperate_toby_fox")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GUNSHOT = REGISTRY.register("gunshot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "gunshot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> EMERALDOSPLASHU = REGISTRY.register("emeraldosplashu",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "emeraldosplashu")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOON = REGISTRY.register("swoon",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("deltacombat", "swoon")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ANNOYINGDOG = REGISTRY.register("annoyingdog",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "annoyingdog")));
	/**
	 * Last entry. A new sound needs one more holder here plus its sounds.json key, with no other
	 * list in this class to update.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FLOWERYVOICES = REGISTRY.register("floweryvoices",
			() -> SoundEvent.createVariableRangeEvent(
					ResourceLocation.fromNamespaceAndPath("deltacombat", "floweryvoices")));
}
