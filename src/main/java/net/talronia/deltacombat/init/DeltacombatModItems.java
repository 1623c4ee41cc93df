/*
 * Declares the mod's item registrations: one deferred register scoped to the deltacombat
 * namespace, plus a static handle per item that pairs a registry path with the factory that builds
 * the item. Static initialization runs top to bottom, so the register exists before any field
 * calls register on it. Each call only queues a supplier, so no item object is built when the
 * class loads. The one block-backed entry goes through the private block helper, which takes its
 * path from a block handle in the blocks init class and wraps that block in a plain BlockItem.
 */
package net.talronia.deltacombat.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.talronia.deltacombat.item.AbsorbAxItem;
import net.talronia.deltacombat.item.ArcherCardItem;
import net.talronia.deltacombat.item.BlackShardItem;
import net.talronia.deltacombat.item.BloodRingItem;
import net.talronia.deltacombat.item.BounceBladeItem;
import net.talronia.deltacombat.item.CigaretteItem;
import net.talronia.deltacombat.item.ConcentrationItem;
import net.talronia.deltacombat.item.CoolScarfItem;
import net.talronia.deltacombat.item.CryomancerCardItem;
import net.talronia.deltacombat.item.CutItem;
import net.talronia.deltacombat.item.DaintyScarfItem;
import net.talronia.deltacombat.item.DeadEyeRingItemItem;
import net.talronia.deltacombat.item.DefaultCardItem;
import net.talronia.deltacombat.item.DefuseItem;
import net.talronia.deltacombat.item.DivineSmiteItem;
import net.talronia.deltacombat.item.EnergyBeamItem;
import net.talronia.deltacombat.item.FiberScarfItem;
import net.talronia.deltacombat.item.FireColumnItem;
import net.talronia.deltacombat.item.FireShockItem;
import net.talronia.deltacombat.item.FireballItem;
import net.talronia.deltacombat.item.FlamingBladeItem;
import net.talronia.deltacombat.item.FlexScarfItem;
import net.talronia.deltacombat.item.FloweryScarfItem;
import net.talronia.deltacombat.item.FreezeRingItem;
import net.talronia.deltacombat.item.GetEntityWithUUIDItemItem;
import net.talronia.deltacombat.item.GreatHealItem;
import net.talronia.deltacombat.item.HotScardItem;
import net.talronia.deltacombat.item.IceShieldingItem;
import net.talronia.deltacombat.item.IceShockItem;
import net.talronia.deltacombat.item.IceSpikesItem;
import net.talronia.deltacombat.item.IceSwordItem;
import net.talronia.deltacombat.item.LastResortCardItem;
import net.talronia.deltacombat.item.LesserHealItem;
import net.talronia.deltacombat.item.ManaRingItem;
import net.talronia.deltacombat.item.MonsterHeartItem;
import net.talronia.deltacombat.item.MusclesInflateItem;
import net.talronia.deltacombat.item.OldRevolverItem;
import net.talronia.deltacombat.item.PacifyItem;
import net.talronia.deltacombat.item.PlatinumItem;
import net.talronia.deltacombat.item.PyromancerCardItem;
import net.talronia.deltacombat.item.RaggerItem;
import net.talronia.deltacombat.item.RedBusterItem;
import net.talronia.deltacombat.item.RevolverAmmoItem;
import net.talronia.deltacombat.item.RudeBusterItem;
import net.talronia.deltacombat.item.Saber10Item;
import net.talronia.deltacombat.item.SeppukuItem;
import net.talronia.deltacombat.item.SleepMistItem;
import net.talronia.deltacombat.item.SnowRingItem;
import net.talronia.deltacombat.item.SpikyItem;
import net.talronia.deltacombat.item.SpookySwordItem;
import net.talronia.deltacombat.item.StrongerCutItem;
import net.talronia.deltacombat.item.TheBerserkerItem;
import net.talronia.deltacombat.item.TheBlackKnifeItem;
import net.talronia.deltacombat.item.TheDeltaruneItem;
import net.talronia.deltacombat.item.TheGluttonItem;
import net.talronia.deltacombat.item.TheHealerItem;
import net.talronia.deltacombat.item.TheKnightItem;
import net.talronia.deltacombat.item.TheSwordmanItem;
import net.talronia.deltacombat.item.TheWizardItem;
import net.talronia.deltacombat.item.TheWorldItem;
import net.talronia.deltacombat.item.ThornRingItem;
import net.talronia.deltacombat.item.ToxicAxeItem;
import net.talronia.deltacombat.item.UltimateDefenceItem;
import net.talronia.deltacombat.item.VampireRingItem;
import net.talronia.deltacombat.item.VoodoDollItem;
import net.talronia.deltacombat.item.WiseWizSpellItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeltacombatModItems {
	/**
	 * Every entry below is queued on this register. Items are only constructed once the register
	 * has been attached to the mod event bus and the item registry event fires; calling get() on a
	 * handle before then fails because the handle is not yet bound. This must stay the first
	 * field, since every initializer that follows reads it.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("deltacombat");
	/**
	 * The string is the item's registry path, so this item's full id is
	 * deltacombat:get_entity_with_uuid_item. Renaming a string changes the id, and stacks saved
	 * under the old id no longer resolve to the item. Paths must be unique within this register,
	 * because a second registration under the same path throws during class initialization.
	 */
	public static final DeferredItem<Item> GET_ENTITY_WITH_UUID_ITEM = REGISTRY.register("get_entity_with_uuid_item", GetEntityWithUUIDItemItem::new);
	/**
	 * The constructor reference serves as the supplier, so the subclass constructor runs once, at
	 * registration, rather than when this class loads. The handle is typed as plain Item, so code
	 * that needs members specific to the subclass has to cast the result of get().
	 */
	public static final DeferredItem<Item> THE_DELTARUNE = REGISTRY.register("the_deltarune", TheDeltaruneItem::new);
	/**
	 * Each handle is also an ItemLike, so it can be passed wherever a stack or recipe needs the
	 * item, but only after registration has bound it.
	 */
	public static final DeferredItem<Item> RUDE_BUSTER = REGISTRY.register("rude_buster", RudeBusterItem::new);
	public static final DeferredItem<Item> RED_BUSTER = REGISTRY.register("red_buster", RedBusterItem::new);
	public static final DeferredItem<Item> LESSER_HEAL = REGISTRY.register("lesser_heal", LesserHealItem::new);
	public static final DeferredItem<Item> GREAT_HEAL = REGISTRY.register("great_heal", GreatHealItem::new);
	public static final DeferredItem<Item> MUSCLES_INFLATE = REGISTRY.register("muscles_inflate", MusclesInflateItem::new);
	public static final DeferredItem<Item> ICE_SHOCK = REGISTRY.register("ice_shock", IceShockItem::new);
	public static final DeferredItem<Item> FIRE_SHOCK = REGISTRY.register("fire_shock", FireShockItem::new);
	public static final DeferredItem<Item> ULTIMATE_DEFENCE = REGISTRY.register("ultimate_defence", UltimateDefenceItem::new);
	public static final DeferredItem<Item> CUT = REGISTRY.register("cut", CutItem::new);
	public static final DeferredItem<Item> PACIFY = REGISTRY.register("pacify", PacifyItem::new);
	public static final DeferredItem<Item> SLEEP_MIST = REGISTRY.register("sleep_mist", SleepMistItem::new);
	public static final DeferredItem<Item> ENERGY_BEAM = REGISTRY.register("energy_beam", EnergyBeamItem::new);
	public static final DeferredItem<Item> THE_HEALER = REGISTRY.register("the_healer", TheHealerItem::new);
	public static final DeferredItem<Item> THE_BERSERKER = REGISTRY.register("the_berserker", TheBerserkerItem::new);
	public static final DeferredItem<Item> THE_KNIGHT = REGISTRY.register("the_knight", TheKnightItem::new);
	public static final DeferredItem<Item> THE_WIZARD = REGISTRY.register("the_wizard", TheWizardItem::new);
	public static final DeferredItem<Item> THE_GLUTTON = REGISTRY.register("the_glutton", TheGluttonItem::new);
	public static final DeferredItem<Item> THE_SWORDMAN = REGISTRY.register("the_swordman", TheSwordmanItem::new);
	public static final DeferredItem<Item> THE_WORLD = REGISTRY.register("the_world", TheWorldItem::new);
	public static final DeferredItem<Item> PYROMANCER_CARD = REGISTRY.register("pyromancer_card", PyromancerCardItem::new);
	public static final DeferredItem<Item> CRYOMANCER_CARD = REGISTRY.register("cryomancer_card", CryomancerCardItem::new);
	public static final DeferredItem<Item> STRONGER_CUT = REGISTRY.register("stronger_cut", StrongerCutItem::new);
	public static final DeferredItem<Item> DEFUSE = REGISTRY.register("defuse", DefuseItem::new);
	public static final DeferredItem<Item> WISE_WIZ_SPELL = REGISTRY.register("wise_wiz_spell", WiseWizSpellItem::new);
	public static final DeferredItem<Item> PLATINUM = REGISTRY.register("platinum", PlatinumItem::new);
	public static final DeferredItem<Item> ICE_SPIKES = REGISTRY.register("ice_spikes", IceSpikesItem::new);
	public static final DeferredItem<Item> ICE_SHIELDING = REGISTRY.register("ice_shielding", IceShieldingItem::new);
	public static final DeferredItem<Item> ARCHER_CARD = REGISTRY.register("archer_card", ArcherCardItem::new);
	public static final DeferredItem<Item> THE_BLACK_KNIFE = REGISTRY.register("the_black_knife", TheBlackKnifeItem::new);
	public static final DeferredItem<Item> ICE_SWORD = REGISTRY.register("ice_sword", IceSwordItem::new);
	public static final DeferredItem<Item> CONCENTRATION = REGISTRY.register("concentration", ConcentrationItem::new);
	public static final DeferredItem<Item> ABSORB_AX = REGISTRY.register("absorb_ax", AbsorbAxItem::new);
	public static final DeferredItem<Item> TOXIC_AXE = REGISTRY.register("toxic_axe", ToxicAxeItem::new);
	public static final DeferredItem<Item> FIRE_COLUMN = REGISTRY.register("fire_column", FireColumnItem::new);
	public static final DeferredItem<Item> CIGARETTE = REGISTRY.register("cigarette", CigaretteItem::new);
	public static final DeferredItem<Item> DIVINE_SMITE = REGISTRY.register("divine_smite", DivineSmiteItem::new);
	/**
	 * Unlike its neighbours, this entry has no literal path: the helper takes the path from the
	 * block's own id, so the item always shares the block's name. Reading
	 * DeltacombatModBlocks.SOUL_CATALYST also forces that class to initialize first, so this field
	 * depends on that class loading without error.
	 */
	public static final DeferredItem<Item> SOUL_CATALYST = block(DeltacombatModBlocks.SOUL_CATALYST);
	public static final DeferredItem<Item> MONSTER_HEART = REGISTRY.register("monster_heart", MonsterHeartItem::new);
	public static final DeferredItem<Item> DEFAULT_CARD = REGISTRY.register("default_card", DefaultCardItem::new);
	public static final DeferredItem<Item> SPIKY = REGISTRY.register("spiky", SpikyItem::new);
	public static final DeferredItem<Item> OLD_REVOLVER = REGISTRY.register("old_revolver", OldRevolverItem::new);
	public static final DeferredItem<Item> REVOLVER_AMMO = REGISTRY.register("revolver_ammo", RevolverAmmoItem::new);
	public static final DeferredItem<Item> LAST_RESORT_CARD = REGISTRY.register("last_resort_card", LastResortCardItem::new);
	public static final DeferredItem<Item> VOODO_DOLL = REGISTRY.register("voodo_doll", VoodoDollItem::new);
	public static final DeferredItem<Item> SEPPUKU = REGISTRY.register("seppuku", SeppukuItem::new);
	public static final DeferredItem<Item> FIREBALL = REGISTRY.register("fireball", FireballItem::new);
	public static final DeferredItem<Item> FLAMING_BLADE = REGISTRY.register("flaming_blade", FlamingBladeItem::new);
	public static final DeferredItem<Item> SPOOKY_SWORD = REGISTRY.register("spooky_sword", SpookySwordItem::new);
	public static final DeferredItem<Item> SABER_10 = REGISTRY.register("saber_10", Saber10Item::new);
	public static final DeferredItem<Item> BLACK_SHARD = REGISTRY.register("black_shard", BlackShardItem::new);
	public static final DeferredItem<Item> BOUNCE_BLADE = REGISTRY.register("bounce_blade", BounceBladeItem::new);
	public static final DeferredItem<Item> RAGGER = REGISTRY.register("ragger", RaggerItem::new);
	public static final DeferredItem<Item> FIBER_SCARF = REGISTRY.register("fiber_scarf", FiberScarfItem::new);
	public static final DeferredItem<Item> FLOWERY_SCARF = REGISTRY.register("flowery_scarf", FloweryScarfItem::new);
	public static final DeferredItem<Item> DAINTY_SCARF = REGISTRY.register("dainty_scarf", DaintyScarfItem::new);
	public static final DeferredItem<Item> HOT_SCARD = REGISTRY.register("hot_scard", HotScardItem::new);
	public static final DeferredItem<Item> COOL_SCARF = REGISTRY.register("cool_scarf", CoolScarfItem::new);
	public static final DeferredItem<Item> FLEX_SCARF = REGISTRY.register("flex_scarf", FlexScarfItem::new);
	public static final DeferredItem<Item> SNOW_RING = REGISTRY.register("snow_ring", SnowRingItem::new);
	public static final DeferredItem<Item> FREEZE_RING = REGISTRY.register("freeze_ring", FreezeRingItem::new);
	public static final DeferredItem<Item> THORN_RING = REGISTRY.register("thorn_ring", ThornRingItem::new);
	public static final DeferredItem<Item> BLOOD_RING = REGISTRY.register("blood_ring", BloodRingItem::new);
	public static final DeferredItem<Item> VAMPIRE_RING = REGISTRY.register("vampire_ring", VampireRingItem::new);
	public static final DeferredItem<Item> MANA_RING = REGISTRY.register("mana_ring", ManaRingItem::new);
	/**
	 * Declaration order only decides the order in which entries are queued, while the string path
	 * alone fixes each id. New items can therefore go anywhere after REGISTRY without changing
	 * existing ids.
	 */
	public static final DeferredItem<Item> DEAD_EYE_RING_ITEM = REGISTRY.register("dead_eye_ring_item", DeadEyeRingItemItem::new);

	/**
	 * Registers a BlockItem for a block handle under the block's path. For a handle whose id is
	 * deltacombat:soul_catalyst, getPath() yields soul_catalyst, so the item becomes
	 * deltacombat:soul_catalyst. The namespace is dropped, so the item always lands in this
	 * register's namespace whatever the block's is. The path can be read immediately because a
	 * DeferredHolder knows its id before the block exists.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// block.get() sits inside the lambda so it is only resolved when the item supplier runs
		// during item registration, after blocks have been registered. Calling it eagerly here
		// would fail because the block is not yet bound. New Item.Properties() gives the BlockItem
		// the defaults, such as a max stack size of 64.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
