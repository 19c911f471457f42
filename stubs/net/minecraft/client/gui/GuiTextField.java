// Stand-in for the game (Minecraft 1.7.10): a one-line text field.
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

public class GuiTextField extends Gui {
	private final FontRenderer font;
	private final int x, y, height;
	private String text = "";
	private boolean focused, enabled = true, visible = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.height = height;
	}

	public void func_146205_d(boolean canLoseFocus) {
	}

	public void func_146185_a(boolean drawsBackground) {
	}

	public void func_146195_b(boolean focused) {
		this.focused = focused;
	}

	public void func_146184_c(boolean enabled) {
		this.enabled = enabled;
	}

	public void func_146189_e(boolean visible) {
		this.visible = visible;
	}

	public String func_146179_b() {
		return this.text;
	}

	/** A typed key: printable characters append, Backspace removes the last; true when used. */
	public boolean func_146201_a(char character, int key) {
		if (!this.focused || !this.enabled) return false;
		if (key == 14) {
			if (!this.text.isEmpty()) this.text = this.text.substring(0, this.text.length() - 1);
			return true;
		}
		if (!ChatAllowedCharacters.func_71566_a(character)) return false;
		// Unlike the game's field, which inserts at the cursor and stops at a maximum length (32
		// by default), this stub always appends with no limit.
		this.text += character;
		return true;
	}

	public void func_146194_f() {
		if (this.visible) this.font.func_78276_b(this.text, this.x + 4, this.y + (this.height - 8) / 2, -1);
	}
}
