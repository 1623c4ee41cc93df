// Stand-in of Brigadier's ArgumentBuilder, for running the mod here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final LiteralCommandNode<S> node;

	protected ArgumentBuilder(LiteralCommandNode<S> node) {
		this.node = node;
	}

	protected abstract T getThis();

	public T executes(Command<S> command) {
		node.setCommand(command);
		return getThis();
	}

	/**
	 * Returns the same node on every call; Brigadier builds a new one.
	 */
	public CommandNode<S> build() {
		return node;
	}
}
