/*
 * Registers six menu types in the deltacombat namespace, each built through NeoForge's
 * IMenuTypeExtension so that the client-side constructor receives the extra data buffer the server
 * writes when the menu opens. The suppliers only run during the registry event, and the handles
 * cannot be resolved before then.
 */
package net.talronia.deltacombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;
import net.talronia.deltacombat.world.inventory.DeltaCombatMenuMenu;
import net.talronia.deltacombat.world.inventory.ItemsSelectorMenu;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;
import net.talronia.deltacombat.world.inventory.SoulCatalystGUIMenu;
import net.talronia.deltacombat.world.inventory.SpellSelectorMenu;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeltacombatModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "deltacombat");
	/**
	 * The string is the menu type id, here deltacombat:battle_gui. Each menu class needs a
	 * constructor taking a window id, the player inventory and the extra data buffer, or the
	 * constructor reference will not compile against the factory.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<BattleGuiMenu>> BATTLE_GUI = REGISTRY.register("battle_gui", () -> IMenuTypeExtension.create(BattleGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SpellSelectorMenu>> SPELL_SELECTOR = REGISTRY.register("spell_selector", () -> IMenuTypeExtension.create(SpellSelectorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ItemsSelectorMenu>> ITEMS_SELECTOR = REGISTRY.register("items_selector", () -> IMenuTypeExtension.create(ItemsSelectorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DeltaCombatMenuMenu>> DELTA_COMBAT_MENU = REGISTRY.register("delta_combat_menu", () -> IMenuTypeExtension.create(DeltaCombatMenuMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SoulCatalystGUIMenu>> SOUL_CATALYST_GUI = REGISTRY.register("soul_catalyst_gui", () -> IMenuTypeExtension.create(SoulCatalystGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<OptionsGUIMenu>> OPTIONS_GUI = REGISTRY.register("options_gui", () -> IMenuTypeExtension.create(OptionsGUIMenu::new));
}
