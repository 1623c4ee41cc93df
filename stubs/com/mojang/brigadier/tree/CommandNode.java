// Stand-in of Brigadier's CommandNode, for running the mod here.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;

	public abstract String getName();

	public Command<S> getCommand() {
		return command;
	}

	public void setCommand(Command<S> command) {
		this.command = command;
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	public void addChild(CommandNode<S> node) {
		// A child with the same name is replaced here. Brigadier merges it into the existing node
		// instead.
		children.put(node.getName(), node);
	}
}
