// Stand-in of Brigadier's RootCommandNode, for running the mod here.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
	@Override
	public String getName() {
		return "";
	}
}
