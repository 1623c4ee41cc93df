// Stand-in of the host's Font, for running the mod here.
package net.minecraft.client.gui;

public class Font {
	// A plain fixed-width measure: 6 pixels per character.
	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
