// Stand-in of the host's FMLCommonSetupEvent, for running the mod here.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
