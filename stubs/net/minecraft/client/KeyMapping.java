// Stand-in of the host's KeyMapping, for running the mod here.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private boolean isDown;
	private int clickCount;

	/**
	 * keyCode and category are not kept here.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		ALL.add(this);
	}

	// Opening a screen releases every key, as the host does.
	public static void releaseAll() {
		for (KeyMapping key : ALL) {
			key.clickCount = 0;
			key.setDown(false);
		}
	}

	// The key as the player gives it: a press also counts one click.
	public void setDown(boolean value) {
		if (value && !isDown)
			clickCount++;
		isDown = value;
	}

	public String getName() {
		return name;
	}
}
