/*
 * Registers the mod's custom status effects with the game under the "deltacombat" namespace
 * through one deferred register. Each public field pairs a registry path with a supplier that
 * builds the effect object, and it holds a handle that other code reads after registration has
 * run. Nothing is built when the class loads: the suppliers run only once REGISTRY has been
 * attached to the mod event bus and the game fires its registration event for mob effects. Calling
 * get() on any holder before that point fails, because the handle is not yet bound to a registered
 * value.
 */
package net.talronia.deltacombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.talronia.deltacombat.potion.BattleStrenghtMobEffect;
import net.talronia.deltacombat.potion.BerserkerDMGBoostMobEffect;
import net.talronia.deltacombat.potion.BlackKnifeBuffMobEffect;
import net.talronia.deltacombat.potion.BloodRingEffectMobEffect;
import net.talronia.deltacombat.potion.BounceBladedMobEffect;
import net.talronia.deltacombat.potion.CacoonedMobEffect;
import net.talronia.deltacombat.potion.CigaretteBuffMobEffect;
import net.talronia.deltacombat.potion.ConcentrationEffectMobEffect;
import net.talronia.deltacombat.potion.CoolScarfBuffsMobEffect;
import net.talronia.deltacombat.potion.CryomancerBoostMobEffect;
import net.talronia.deltacombat.potion.DEFbuff2MobEffect;
import net.talronia.deltacombat.potion.DaintyScarfBuffsMobEffect;
import net.talronia.deltacombat.potion.DeadEyeRingMobEffect;
import net.talronia.deltacombat.potion.DefenceBreakMobEffect;
import net.talronia.deltacombat.potion.DefendingButForMonstersMobEffect;
import net.talronia.deltacombat.potion.DefendingMobEffect;
import net.talronia.deltacombat.potion.FiberScarfBuffsMobEffect;
import net.talronia.deltacombat.potion.FireDamageBuffMobEffect;
import net.talronia.deltacombat.potion.FlexScarfBuffsMobEffect;
import net.talronia.deltacombat.potion.HotScarfBuffsMobEffect;
import net.talronia.deltacombat.potion.IceDamageBuffMobEffect;
import net.talronia.deltacombat.potion.IceShieldingEffectMobEffect;
import net.talronia.deltacombat.potion.IceSwordBuffMobEffect;
import net.talronia.deltacombat.potion.MagicDamageBuffMobEffect;
import net.talronia.deltacombat.potion.MagicResistanceBuffMobEffect;
import net.talronia.deltacombat.potion.MagicResistanceDebuffMobEffect;
import net.talronia.deltacombat.potion.ManaRingEffectMobEffect;
import net.talronia.deltacombat.potion.MusclesInflateEffectMobEffect;
import net.talronia.deltacombat.potion.ParalizedMobEffect;
import net.talronia.deltacombat.potion.PhasingMobEffect;
import net.talronia.deltacombat.potion.PrecisionBuffMobEffect;
import net.talronia.deltacombat.potion.PrecisionDebuffMobEffect;
import net.talronia.deltacombat.potion.PyromancerBoostMobEffect;
import net.talronia.deltacombat.potion.RevolverPrecisionBuffMobEffect;
import net.talronia.deltacombat.potion.ScarfEffectATKandMDEFMobEffect;
import net.talronia.deltacombat.potion.SeppukuBuffMobEffect;
import net.talronia.deltacombat.potion.SleepingMobEffect;
import net.talronia.deltacombat.potion.SnowRingEffectsMobEffect;
import net.talronia.deltacombat.potion.ThornRingEffectsMobEffect;
import net.talronia.deltacombat.potion.VampireRingEffectMobEffect;
import net.talronia.deltacombat.potion.VoodooDolledMobEffect;
import net.talronia.deltacombat.potion.WaitStooopMobEffect;
import net.talronia.deltacombat.potion.WiseWizMobEffect;
import net.talronia.deltacombat.potion.WizardMDEFBoostMobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, so the first touch of the class runs every field initializer in
 * declaration order and queues all of the registrations below at once.
 */
public class DeltacombatModMobEffects {
	/**
	 * The namespace must be the mod's id; joined with each path below it forms ids such as
	 * deltacombat:defending, which is the name stored with an active effect in saved data and
	 * typed in commands, so changing a path changes the effect's identity.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT,
			"deltacombat");
	/**
	 * Each path must be unique within this register, because a repeated path makes register throw
	 * while the class is initializing. The lambda is only a supplier, so DefendingMobEffect's
	 * constructor runs during the registration event, not at this line, and it runs once for this
	 * id.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DEFENDING = REGISTRY.register("defending",
			() -> new DefendingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WAIT_STOOOP = REGISTRY.register("wait_stooop",
			() -> new WaitStooopMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DEFENCE_BREAK = REGISTRY.register("defence_break",
			() -> new DefenceBreakMobEffect());
	/**
	 * Paths are ids and are used exactly as they are spelled; the field name is only a Java
	 * handle, so renaming a field is a source-only change, while editing the string would orphan
	 * effects saved under the old id.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BATTLE_STRENGHT = REGISTRY.register("battle_strenght",
			() -> new BattleStrenghtMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MUSCLES_INFLATE_EFFECT = REGISTRY.register(
			"muscles_inflate_effect", () -> new MusclesInflateEffectMobEffect());
	/**
	 * The buff and the debuff below are separate effect types with separate ids, so an entity can
	 * carry both at once and applying one neither removes nor replaces the other.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> MAGIC_RESISTANCE_BUFF = REGISTRY
			.register("magic_resistance_buff", () -> new MagicResistanceBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MAGIC_RESISTANCE_DEBUFF = REGISTRY
			.register("magic_resistance_debuff", () -> new MagicResistanceDebuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MAGIC_DAMAGE_BUFF = REGISTRY
			.register("magic_damage_buff", () -> new MagicDamageBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FIRE_DAMAGE_BUFF = REGISTRY.register("fire_damage_buff",
			() -> new FireDamageBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ICE_DAMAGE_BUFF = REGISTRY.register("ice_damage_buff",
			() -> new IceDamageBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> PARALIZED = REGISTRY.register("paralized",
			() -> new ParalizedMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SLEEPING = REGISTRY.register("sleeping",
			() -> new SleepingMobEffect());
	/**
	 * The path de_fbuff_2 and the class DEFbuff2MobEffect are tied only by this line; code that
	 * applies the effect should go through the holder rather than rebuild the id from the class
	 * name.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DE_FBUFF_2 = REGISTRY.register("de_fbuff_2",
			() -> new DEFbuff2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BERSERKER_DMG_BOOST = REGISTRY
			.register("berserker_dmg_boost", () -> new BerserkerDMGBoostMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WIZARD_MDEF_BOOST = REGISTRY
			.register("wizard_mdef_boost", () -> new WizardMDEFBoostMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> PYROMANCER_BOOST = REGISTRY
			.register("pyromancer_boost", () -> new PyromancerBoostMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CRYOMANCER_BOOST = REGISTRY
			.register("cryomancer_boost", () -> new CryomancerBoostMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WISE_WIZ = REGISTRY.register("wise_wiz",
			() -> new WiseWizMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ICE_SHIELDING_EFFECT = REGISTRY
			.register("ice_shielding_effect", () -> new IceShieldingEffectMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> PRECISION_BUFF = REGISTRY.register("precision_buff",
			() -> new PrecisionBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> PRECISION_DEBUFF = REGISTRY.register("precision_debuff",
			() -> new PrecisionDebuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BLACK_KNIFE_BUFF = REGISTRY.register("black_knife_buff",
			() -> new BlackKnifeBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ICE_SWORD_BUFF = REGISTRY.register("ice_sword_buff",
			() -> new IceSwordBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CONCENTRATION_EFFECT = REGISTRY
			.register("concentration_effect", () -> new ConcentrationEffectMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CIGARETTE_BUFF = REGISTRY.register("cigarette_buff",
			() -> new CigaretteBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> REVOLVER_PRECISION_BUFF = REGISTRY
			.register("revolver_precision_buff", () -> new RevolverPrecisionBuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> VOODOO_DOLLED = REGISTRY.register("voodoo_dolled",
			() -> new VoodooDolledMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SEPPUKU_BUFF = REGISTRY.register("seppuku_buff",
			() -> new SeppukuBuffMobEffect());
	/**
	 * This entry is a distinct effect type from DEFENDING with its own id, so a check for one
	 * holder never matches an entity that carries the other.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DEFENDING_BUT_FOR_MONSTERS = REGISTRY
			.register("defending_but_for_monsters", () -> new DefendingButForMonstersMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> PHASING = REGISTRY.register("phasing",
			() -> new PhasingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CACOONED = REGISTRY.register("cacooned",
			() -> new CacoonedMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BOUNCE_BLADED = REGISTRY.register("bounce_bladed",
			() -> new BounceBladedMobEffect());
	/**
	 * Unlike its neighbours, the path ragger_buffs does not follow the class it builds: the holder
	 * produces a ScarfEffectATKandMDEFMobEffect. Any code that wants that class applied has to
	 * read this holder, since no field here is named after the class.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> RAGGER_BUFFS = REGISTRY.register("ragger_buffs",
			() -> new ScarfEffectATKandMDEFMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FIBER_SCARF_BUFFS = REGISTRY.register("fiber_scarf_buffs",
			() -> new FiberScarfBuffsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DAINTY_SCARF_BUFFS = REGISTRY
			.register("dainty_scarf_buffs", () -> new DaintyScarfBuffsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> HOT_SCARF_BUFFS = REGISTRY.register("hot_scarf_buffs",
			() -> new HotScarfBuffsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> COOL_SCARF_BUFFS = REGISTRY.register("cool_scarf_buffs",
			() -> new CoolScarfBuffsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FLEX_SCARF_BUFFS = REGISTRY.register("flex_scarf_buffs",
			() -> new FlexScarfBuffsMobEffect());
	/**
	 * The ring entries follow the same pattern as the rest: each supplier builds a fresh instance
	 * of its class during registration, and the holder then returns that one registered instance
	 * to every caller.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SNOW_RING_EFFECTS = REGISTRY.register("snow_ring_effects",
			() -> new SnowRingEffectsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> THORN_RING_EFFECTS = REGISTRY.register("thorn_ring_effects",
			() -> new ThornRingEffectsMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BLOOD_RING_EFFECT = REGISTRY.register("blood_ring_effect",
			() -> new BloodRingEffectMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> VAMPIRE_RING_EFFECT = REGISTRY
			.register("vampire_ring_effect", () -> new VampireRingEffectMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MANA_RING_EFFECT = REGISTRY.register("mana_ring_effect",
			() -> new ManaRingEffectMobEffect());
	/**
	 * Last entry. A new effect needs only its import and one more holder declared here, and it is
	 * registered the next time the register runs, with no other list in this class to update.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DEAD_EYE_RING = REGISTRY.register("dead_eye_ring",
			() -> new DeadEyeRingMobEffect());
}
