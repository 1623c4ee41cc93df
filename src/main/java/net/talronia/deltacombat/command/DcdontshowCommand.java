/*
 * Registers the /dc_dontshow command, which takes no arguments and passes the entity that ran it
 * to DontshowdccommandProcedure.
 */
package net.talronia.deltacombat.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.procedures.DontshowdccommandProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class DcdontshowCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("dc_dontshow").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().getEntity();
			// A console or command block source has no entity, so on a server level a fake player
			// is used in its place; otherwise the procedure receives null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			DontshowdccommandProcedure.execute(entity);
			// The command reports a result of 0 whatever the procedure did.
			return 0;
		}));
	}
}
