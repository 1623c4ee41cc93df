// Stand-in of the host's Commands, for running the mod here.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

// `data merge entity @s {...}` edits the source entity's saved tag; playsound/stopsound do nothing; the rest goes to Brigadier.
public class Commands {
	private static final Pattern DATA_MERGE = Pattern.compile("data merge entity @s \\{(.*)}");
	private static final Pattern ENTRY = Pattern.compile("\\s*(\\w+)\\s*:\\s*(-?[0-9.]+)([bBsSlLfFdD]?)\\s*");
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performCommand(source, command.startsWith("/") ? command.substring(1) : command);
	}

	public int performCommand(CommandSourceStack source, String command) {
		command = command.trim();
		// Sound commands succeed without playing or stopping anything, unlike Minecraft.
		if (command.startsWith("playsound ") || command.startsWith("stopsound "))
			return 1;
		Matcher merge = DATA_MERGE.matcher(command);
		if (merge.matches())
			return mergeEntityData(source, merge.group(1));
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			return 0;
		}
	}

	// Numeric entries only ({NoAI:1b}, {Fuse:9999}); players' data cannot be modified.
	private static int mergeEntityData(CommandSourceStack source, String entries) {
		Entity entity = source.getEntity();
		if (entity == null || entity instanceof Player) {
			source.sendFailure(Component.literal(entity == null ? "No entity was found" : "Unable to modify player data"));
			return 0;
		}
		CompoundTag tag = entity.saveWithoutId(new CompoundTag());
		for (String entry : entries.split(",")) {
			Matcher m = ENTRY.matcher(entry);
			if (!m.matches()) {
				source.sendFailure(Component.literal("Invalid NBT: " + entry));
				return 0;
			}
			String key = m.group(1), value = m.group(2);
			switch (m.group(3).toLowerCase()) {
				case "b" -> tag.putByte(key, Byte.parseByte(value));
				case "s" -> tag.putShort(key, Short.parseShort(value));
				case "l" -> tag.putLong(key, Long.parseLong(value));
				case "f" -> tag.putFloat(key, Float.parseFloat(value));
				case "d" -> tag.putDouble(key, Double.parseDouble(value));
				default -> {
					if (value.contains("."))
						tag.putDouble(key, Double.parseDouble(value));
					else
						tag.putInt(key, Integer.parseInt(value));
				}
			}
		}
		entity.load(tag);
		// Success is reported even when the merge leaves the tag unchanged, unlike Minecraft's
		// data merge, which fails with a nothing-changed error.
		source.sendSuccess(() -> Component.literal("Modified entity data of " + entity.getDisplayName().getString()), true);
		return 1;
	}
}
