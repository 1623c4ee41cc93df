// Stand-in of Brigadier's LiteralArgumentBuilder, for running the mod here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	protected LiteralArgumentBuilder(String literal) {
		super(new LiteralCommandNode<>(literal));
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	public LiteralCommandNode<S> build() {
		// No children are attached on build here, unlike Brigadier.
		return (LiteralCommandNode<S>) super.build();
	}
}
