package net.talronia.deltacombat.init;

import net.minecraft.world.inventory.MenuType;
import net.talronia.deltacombat.client.gui.BattleGuiScreen;
import net.talronia.deltacombat.client.gui.DeltaCombatMenuScreen;
import net.talronia.deltacombat.client.gui.ItemsSelectorScreen;
import net.talronia.deltacombat.client.gui.OptionsGUIScreen;
import net.talronia.deltacombat.client.gui.SoulCatalystGUIScreen;
import net.talronia.deltacombat.client.gui.SpellSelectorScreen;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;
import net.talronia.deltacombat.world.inventory.DeltaCombatMenuMenu;
import net.talronia.deltacombat.world.inventory.ItemsSelectorMenu;
import net.talronia.deltacombat.world.inventory.OptionsGUIMenu;
import net.talronia.deltacombat.world.inventory.SoulCatalystGUIMenu;
import net.talronia.deltacombat.world.inventory.SpellSelectorMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Registers screen factories only on the physical client. Screen classes are client-only and would
 * fail to load on a dedicated server. MOD bus is required because RegisterMenuScreensEvent is
 * fired there during loading.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeltacombatModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// get() is safe here because menu types are registered before this event fires. The cast
		// narrows the holder's type so the factory's menu parameter is the concrete menu class the
		// screen constructor expects.
		event.register((MenuType<BattleGuiMenu>) DeltacombatModMenus.BATTLE_GUI.get(),
				(menu, inventory, title) -> new BattleGuiScreen(menu, inventory, title));
		event.register((MenuType<SpellSelectorMenu>) DeltacombatModMenus.SPELL_SELECTOR.get(),
				(menu, inventory, title) -> new SpellSelectorScreen(menu, inventory, title));
		event.register((MenuType<ItemsSelectorMenu>) DeltacombatModMenus.ITEMS_SELECTOR.get(),
				(menu, inventory, title) -> new ItemsSelectorScreen(menu, inventory, title));
		event.register((MenuType<DeltaCombatMenuMenu>) DeltacombatModMenus.DELTA_COMBAT_MENU.get(),
				(menu, inventory, title) -> new DeltaCombatMenuScreen(menu, inventory, title));
		event.register((MenuType<SoulCatalystGUIMenu>) DeltacombatModMenus.SOUL_CATALYST_GUI.get(),
				(menu, inventory, title) -> new SoulCatalystGUIScreen(menu, inventory, title));
		event.register((MenuType<OptionsGUIMenu>) DeltacombatModMenus.OPTIONS_GUI.get(),
				(menu, inventory, title) -> new OptionsGUIScreen(menu, inventory, title));
	}
}
