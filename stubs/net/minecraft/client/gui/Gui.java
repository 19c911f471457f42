// Stand-in for the game (Minecraft 1.7.10): the base of GUI elements. It renders nothing.
package net.minecraft.client.gui;

public class Gui {
	/** Fills a rectangle with a vertical gradient (nothing is drawn here). */
	protected void func_73733_a(int left, int top, int right, int bottom, int colourTop, int colourBottom) {
	}

	/** Fills a rectangle (nothing is drawn here). */
	public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
	}
}
