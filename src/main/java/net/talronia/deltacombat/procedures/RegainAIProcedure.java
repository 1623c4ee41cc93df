package net.talronia.deltacombat.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;

/**
 * The mob's side of the end of a battle: battle start set Fuse:9999 on the target, so a creeper
 * gets its own fuse (30) back.
 */
public class RegainAIProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only creepers get their fuse back; any other mob is left unchanged.
		if (entity instanceof Creeper) {
			Entity _ent = entity;
			// Runs only on the server. The command source is the entity itself at permission level
			// 4, so @s in the command means this creeper.
			if (!_ent.level().isClientSide() && _ent.getServer() != null)
				_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "data merge entity @s {Fuse:30}");
		}
	}
}
