/*
 * Tells the client which screen class to build for each of the mod's menu types. When a menu of
 * one of these types is opened, the matching factory receives the menu, the player inventory and
 * the title and returns the screen to show.
 */
package net.talronia.deltacombat.init;

import net.talronia.deltacombat.client.gui.BattleGuiScreen;
import net.talronia.deltacombat.client.gui.DeltaCombatMenuScreen;
import net.talronia.deltacombat.client.gui.ItemsSelectorScreen;
import net.talronia.deltacombat.client.gui.OptionsGUIScreen;
import net.talronia.deltacombat.client.gui.SoulCatalystGUIScreen;
import net.talronia.deltacombat.client.gui.SpellSelectorScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where the screen classes
 * do not exist, and Bus.MOD is needed because this event is posted on the mod bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeltacombatModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// get() is safe here because menu types are registered before this event fires.
		event.register(DeltacombatModMenus.BATTLE_GUI.get(),
				(menu, inventory, title) -> new BattleGuiScreen(menu, inventory, title));
		// The menu parameter of each factory takes the generic type of the menu type it is
		// registered for, so a screen constructor that expects a different menu class fails to
		// compile here.
		event.register(DeltacombatModMenus.SPELL_SELECTOR.get(),
				(menu, inventory, title) -> new SpellSelectorScreen(menu, inventory, title));
		event.register(DeltacombatModMenus.ITEMS_SELECTOR.get(),
				(menu, inventory, title) -> new ItemsSelectorScreen(menu, inventory, title));
		event.register(DeltacombatModMenus.DELTA_COMBAT_MENU.get(),
				(menu, inventory, title) -> new DeltaCombatMenuScreen(menu, inventory, title));
		event.register(DeltacombatModMenus.SOUL_CATALYST_GUI.get(),
				(menu, inventory, title) -> new SoulCatalystGUIScreen(menu, inventory, title));
		event.register(DeltacombatModMenus.OPTIONS_GUI.get(),
				(menu, inventory, title) -> new OptionsGUIScreen(menu, inventory, title));
	}
}
