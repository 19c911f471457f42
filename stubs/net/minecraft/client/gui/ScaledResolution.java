// Stand-in for the game (Minecraft 1.7.10): the automatic GUI scale, the largest factor that keeps
// at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;

	public ScaledResolution(Minecraft mc, int width, int height) {
		int factor = 1;
		while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) ++factor;
		this.scaledWidth = (width + factor - 1) / factor;
		this.scaledHeight = (height + factor - 1) / factor;
	}

	public int func_78326_a() {
		return this.scaledWidth;
	}

	public int func_78328_b() {
		return this.scaledHeight;
	}
}
