// Stand-in for the game (Minecraft 1.7.10): turns GL's bottom-up rows upside down in place.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
	public static void func_147953_a(int[] pixels, int width, int height) {
		int[] row = new int[width];
		for (int y = 0; y < height / 2; ++y) {
			int top = y * width, bottom = (height - 1 - y) * width;
			System.arraycopy(pixels, top, row, 0, width);
			System.arraycopy(pixels, bottom, pixels, top, width);
			System.arraycopy(row, 0, pixels, bottom, width);
		}
	}
}
