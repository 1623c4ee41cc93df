// Stand-in of Brigadier's LiteralCommandNode, for running the mod here.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal) {
		this.literal = literal;
	}

	@Override
	public String getName() {
		return literal;
	}
}
