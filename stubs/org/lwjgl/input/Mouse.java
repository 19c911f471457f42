// Stand-in for the game's LWJGL 2: the mouse buttons, set by the host, and a count of presses.
package org.lwjgl.input;

public class Mouse {
	private static final boolean[] down = new boolean[3];
	private static int presses;

	public static boolean isButtonDown(int button) {
		return down[button];
	}

	/** How often a button has gone down. */
	public static int presses() {
		return presses;
	}

	public static void setButtonDown(int button, boolean isDown) {
		if (isDown && !down[button]) ++presses;
		down[button] = isDown;
	}
}
