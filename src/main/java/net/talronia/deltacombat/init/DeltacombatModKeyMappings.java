/*
 * Defines four client key mappings that report each press and release as network messages and also
 * run the same press action locally. Each anonymous subclass overrides setDown, compares the new
 * state with its own last one, and acts only on a change. A press sends type 0 with 0 and records
 * the time in that key's last-press field; a release sends type 1 with the milliseconds held. The
 * mappings are registered on the mod bus when key mappings are collected.
 */
package net.talronia.deltacombat.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.talronia.deltacombat.network.ConfirmPositionMessage;
import net.talronia.deltacombat.network.OpenMenuMessage;
import net.talronia.deltacombat.network.SwitchMenuLeftMessage;
import net.talronia.deltacombat.network.SwitchMenuRightMessage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Default keys are GLFW letter codes: M (77) opens or closes the menu, J (74) and K (75) move its
 * selection left and right, Z (90) opens the selected screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class DeltacombatModKeyMappings {
	public static final KeyMapping OPEN_MENU = new KeyMapping("key.deltacombat.open_menu", 77, "key.categories.deltacombat") {
		// Per-key memory of the last state, so repeated setDown calls with the same state while a
		// key is held send nothing.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				// Sent to the server and also run on the client player straight away with the same
				// arguments.
				PacketDistributor.sendToServer(new OpenMenuMessage(0, 0));
				OpenMenuMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				OPEN_MENU_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held duration: a key pressed at 1000 ms and released at 1350 ms gives dt 350.
				int dt = (int) (System.currentTimeMillis() - OPEN_MENU_LASTPRESS);
				PacketDistributor.sendToServer(new OpenMenuMessage(1, dt));
				OpenMenuMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			// Updated after both branches so the next call compares against this one.
			isDownOld = isDown;
		}
	};
	// Same edge handling as OPEN_MENU, with its own state and its own last-press field.
	public static final KeyMapping SWITCH_MENU_LEFT = new KeyMapping("key.deltacombat.switch_menu_left", 74, "key.categories.deltacombat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SwitchMenuLeftMessage(0, 0));
				SwitchMenuLeftMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SWITCH_MENU_LEFT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SWITCH_MENU_LEFT_LASTPRESS);
				PacketDistributor.sendToServer(new SwitchMenuLeftMessage(1, dt));
				SwitchMenuLeftMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SWITCH_MENU_RIGHT = new KeyMapping("key.deltacombat.switch_menu_right", 75, "key.categories.deltacombat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SwitchMenuRightMessage(0, 0));
				SwitchMenuRightMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SWITCH_MENU_RIGHT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SWITCH_MENU_RIGHT_LASTPRESS);
				PacketDistributor.sendToServer(new SwitchMenuRightMessage(1, dt));
				SwitchMenuRightMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping CONFIRM_POSITION = new KeyMapping("key.deltacombat.confirm_position", 90, "key.categories.deltacombat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new ConfirmPositionMessage(0, 0));
				ConfirmPositionMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				CONFIRM_POSITION_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CONFIRM_POSITION_LASTPRESS);
				PacketDistributor.sendToServer(new ConfirmPositionMessage(1, dt));
				ConfirmPositionMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Declared after the mappings, but setDown reads them only when a key changes, after class
	// initialisation has set them to 0. Each key has its own field, so held times never mix.
	private static long OPEN_MENU_LASTPRESS = 0;
	private static long SWITCH_MENU_LEFT_LASTPRESS = 0;
	private static long SWITCH_MENU_RIGHT_LASTPRESS = 0;
	private static long CONFIRM_POSITION_LASTPRESS = 0;

	// Registers all four so they appear among the key bindings under the deltacombat category.
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_MENU);
		event.register(SWITCH_MENU_LEFT);
		event.register(SWITCH_MENU_RIGHT);
		event.register(CONFIRM_POSITION);
	}
}
