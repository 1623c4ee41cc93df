/*
 * Registers the mod's own creative tab and fills it, and adds one item to the vanilla operator
 * blocks tab. The tab is declared through a deferred register, so its builder runs only once that
 * register is attached to an event bus and creative tabs are registered. The lambdas inside run
 * later, each time the tab's contents are built, which is why every item is fetched through its
 * holder's get() at that moment instead of at class load.
 */
package net.talronia.deltacombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Bus MOD makes the static subscriber below receive BuildCreativeModeTabContentsEvent, which is
 * posted on the mod event bus rather than the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DeltacombatModTabs {
	/**
	 * Deferred register for creative tabs in the deltacombat namespace; its entries come into
	 * being only after the register is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "deltacombat");
	/**
	 * Tab with id deltacombat:delta_combat. The title is a translation key, and the icon supplier
	 * builds a new stack on demand, so the item holder is read only once items exist.
	 * withSearchBar gives the tab its own search field. The order of the accept calls below is the
	 * order the items appear in the tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DELTA_COMBAT = REGISTRY.register("delta_combat",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.deltacombat.delta_combat")).icon(() -> new ItemStack(DeltacombatModItems.THE_DELTARUNE.get())).displayItems((parameters, tabData) -> {
				// The block is added through asItem, which gives the item registered for that
				// block.
				tabData.accept(DeltacombatModBlocks.SOUL_CATALYST.get().asItem());
				tabData.accept(DeltacombatModItems.MONSTER_HEART.get());
				tabData.accept(DeltacombatModItems.RUDE_BUSTER.get());
				tabData.accept(DeltacombatModItems.RED_BUSTER.get());
				tabData.accept(DeltacombatModItems.LESSER_HEAL.get());
				tabData.accept(DeltacombatModItems.GREAT_HEAL.get());
				tabData.accept(DeltacombatModItems.DIVINE_SMITE.get());
				tabData.accept(DeltacombatModItems.MUSCLES_INFLATE.get());
				tabData.accept(DeltacombatModItems.ICE_SHOCK.get());
				tabData.accept(DeltacombatModItems.ICE_SHIELDING.get());
				tabData.accept(DeltacombatModItems.ICE_SPIKES.get());
				tabData.accept(DeltacombatModItems.FIRE_SHOCK.get());
				tabData.accept(DeltacombatModItems.FIRE_COLUMN.get());
				tabData.accept(DeltacombatModItems.FIREBALL.get());
				tabData.accept(DeltacombatModItems.ULTIMATE_DEFENCE.get());
				tabData.accept(DeltacombatModItems.CUT.get());
				tabData.accept(DeltacombatModItems.STRONGER_CUT.get());
				tabData.accept(DeltacombatModItems.SEPPUKU.get());
				tabData.accept(DeltacombatModItems.VOODO_DOLL.get());
				tabData.accept(DeltacombatModItems.DEFUSE.get());
				tabData.accept(DeltacombatModItems.PACIFY.get());
				tabData.accept(DeltacombatModItems.SLEEP_MIST.get());
				tabData.accept(DeltacombatModItems.ENERGY_BEAM.get());
				tabData.accept(DeltacombatModItems.WISE_WIZ_SPELL.get());
				tabData.accept(DeltacombatModItems.PLATINUM.get());
				tabData.accept(DeltacombatModItems.CONCENTRATION.get());
				tabData.accept(DeltacombatModItems.DEFAULT_CARD.get());
				tabData.accept(DeltacombatModItems.THE_HEALER.get());
				tabData.accept(DeltacombatModItems.THE_BERSERKER.get());
				tabData.accept(DeltacombatModItems.THE_KNIGHT.get());
				tabData.accept(DeltacombatModItems.THE_WIZARD.get());
				tabData.accept(DeltacombatModItems.PYROMANCER_CARD.get());
				tabData.accept(DeltacombatModItems.CRYOMANCER_CARD.get());
				tabData.accept(DeltacombatModItems.THE_GLUTTON.get());
				tabData.accept(DeltacombatModItems.THE_SWORDMAN.get());
				tabData.accept(DeltacombatModItems.THE_WORLD.get());
				tabData.accept(DeltacombatModItems.ARCHER_CARD.get());
				tabData.accept(DeltacombatModItems.LAST_RESORT_CARD.get());
				tabData.accept(DeltacombatModItems.SPIKY.get());
				tabData.accept(DeltacombatModItems.ABSORB_AX.get());
				tabData.accept(DeltacombatModItems.TOXIC_AXE.get());
				tabData.accept(DeltacombatModItems.SABER_10.get());
				tabData.accept(DeltacombatModItems.ICE_SWORD.get());
				tabData.accept(DeltacombatModItems.FLAMING_BLADE.get());
				tabData.accept(DeltacombatModItems.BOUNCE_BLADE.get());
				tabData.accept(DeltacombatModItems.SPOOKY_SWORD.get());
				tabData.accept(DeltacombatModItems.BLACK_SHARD.get());
				tabData.accept(DeltacombatModItems.THE_BLACK_KNIFE.get());
				tabData.accept(DeltacombatModItems.OLD_REVOLVER.get());
				tabData.accept(DeltacombatModItems.REVOLVER_AMMO.get());
				tabData.accept(DeltacombatModItems.CIGARETTE.get());
				tabData.accept(DeltacombatModItems.RAGGER.get());
				tabData.accept(DeltacombatModItems.DAINTY_SCARF.get());
				tabData.accept(DeltacombatModItems.HOT_SCARD.get());
				tabData.accept(DeltacombatModItems.COOL_SCARF.get());
				tabData.accept(DeltacombatModItems.FIBER_SCARF.get());
				tabData.accept(DeltacombatModItems.FLEX_SCARF.get());
				tabData.accept(DeltacombatModItems.FLOWERY_SCARF.get());
				tabData.accept(DeltacombatModItems.SNOW_RING.get());
				tabData.accept(DeltacombatModItems.FREEZE_RING.get());
				tabData.accept(DeltacombatModItems.THORN_RING.get());
				tabData.accept(DeltacombatModItems.BLOOD_RING.get());
				tabData.accept(DeltacombatModItems.VAMPIRE_RING.get());
				tabData.accept(DeltacombatModItems.MANA_RING.get());
				tabData.accept(DeltacombatModItems.DEAD_EYE_RING_ITEM.get());
			}).withSearchBar().build());
	/**
	 * Runs for every creative tab being built, vanilla or modded, so it must check the tab key
	 * before adding anything.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.OP_BLOCKS) {
			// hasPermissions reflects whether the player may see operator items; without it the
			// item is left out, in the same way the vanilla operator tab hides its own entries.
			if (event.hasPermissions()) {
				event.accept(DeltacombatModItems.GET_ENTITY_WITH_UUID_ITEM.get());
			}
		}
	}
}
