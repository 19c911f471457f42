// Stand-in for the game (Minecraft 1.7.10): the font, 6 pixels a character and 9 a line. Drawn
// strings are recorded for the host's `look`.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
	private static final int CHAR_WIDTH = 6;
	public int field_78288_b = 9;

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}

	/** The longest prefix of text no wider than width. */
	public String func_78269_a(String text, int width) {
		int chars = Math.max(0, Math.min(text.length(), width / CHAR_WIDTH));
		return text.substring(0, chars);
	}

	public int func_78276_b(String text, int x, int y, int colour) {
		if (!text.isEmpty()) GL11.record("text \"" + text + "\" at " + GL11.at(x, y));
		return x + func_78256_a(text);
	}

	public int func_78261_a(String text, int x, int y, int colour) {
		return func_78276_b(text, x, y, colour);
	}
}
