// Stand-in of the host's NeoForge, for running the mod here.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	// The stand-in loader builds a fresh game bus when it loads the mod.
	public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
