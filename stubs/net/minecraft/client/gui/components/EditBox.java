// Stand-in of the host's EditBox, for running the mod here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		moveCursorTo(value.length(), false);
	}

	public void setMaxLength(int length) {
		maxLength = length;
		if (value.length() > length)
			setValue(value);
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public void insertText(String text) {
		String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursorPos) + inserted + value.substring(cursorPos);
		moveCursorTo(cursorPos + inserted.length(), false);
	}

	public void moveCursorTo(int pos, boolean select) {
		cursorPos = Math.max(0, Math.min(value.length(), pos));
	}

	// Typing as the player gives it: backspace (259) deletes, characters are inserted.
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Only backspace is handled. The host's box also handles arrows, delete, selection and
		// clipboard keys.
		if (!isFocused() || keyCode != 259 || cursorPos == 0)
			return false;
		value = value.substring(0, cursorPos - 1) + value.substring(cursorPos);
		moveCursorTo(cursorPos - 1, false);
		return true;
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		// Any character is inserted while the box has focus. The host also requires the box to be
		// editable and filters characters it disallows.
		if (!isFocused())
			return false;
		insertText(Character.toString(codePoint));
		return true;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The suggestion shows only when the box is empty. The host draws it after the text
		// whenever the cursor is at the end.
		guiGraphics.drawString(font, value.isEmpty() && suggestion != null ? suggestion : value, getX() + 4, getY() + (height - 8) / 2, 0xE0E0E0);
	}
}
