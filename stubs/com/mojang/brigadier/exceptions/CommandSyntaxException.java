// Stand-in of Brigadier's CommandSyntaxException, for running the mod here.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
