// Stand-in for the game's LWJGL 2 GL: calls do nothing, but the matrix offset, the bound texture
// and texturing are kept, drawing is recorded for the host's `look`, and reads of pixels give what
// the display shows (ARGB ints, bottom row first; the framebuffer texture holds the display in its
// lower-left corner).
package org.lwjgl.opengl;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GL11 {
	public static final int GL_TEXTURE_2D = 3553, GL_BLEND = 3042, GL_COLOR_LOGIC_OP = 3058, GL_OR_REVERSE = 5387,
			GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771, GL_PACK_ALIGNMENT = 3333,
			GL_UNPACK_ALIGNMENT = 3317;

	private static final Deque<float[]> matrices = new ArrayDeque<float[]>();
	private static float offsetX, offsetY;
	private static String texture = "none";
	private static boolean texturing = true;
	/** What the last frame drew. */
	public static List<String> lastFrame = new ArrayList<String>();

	public static void newFrame() {
		lastFrame = new ArrayList<String>();
		matrices.clear();
		offsetX = offsetY = 0;
	}

	public static void record(String drawn) {
		lastFrame.add(drawn);
	}

	/** A point as drawn, with the matrix offset. */
	public static String at(double x, double y) {
		return Math.round(x + offsetX) + "," + Math.round(y + offsetY);
	}

	public static String texture() {
		return texturing ? texture : "untextured";
	}

	public static void bindTexture(String name) {
		texture = name;
	}

	public static void glBindTexture(int target, int id) {
		texture = "#" + id;
	}

	public static void glPushMatrix() {
		matrices.push(new float[] { offsetX, offsetY });
	}

	public static void glPopMatrix() {
		float[] offset = matrices.pop();
		offsetX = offset[0];
		offsetY = offset[1];
	}

	public static void glTranslatef(float x, float y, float z) {
		offsetX += x;
		offsetY += y;
	}

	public static void glEnable(int cap) {
		if (cap == GL_TEXTURE_2D) texturing = true;
	}

	public static void glDisable(int cap) {
		if (cap == GL_TEXTURE_2D) texturing = false;
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}

	public static void glLogicOp(int op) {
	}

	public static void glBlendFunc(int source, int destination) {
	}

	public static void glPixelStorei(int name, int value) {
	}

	public static void glReadPixels(int x, int y, int width, int height, int format, int type, IntBuffer pixels) {
		fill(pixels, width, height);
	}

	/** Reads the framebuffer texture: the next power of two of the display. */
	public static void glGetTexImage(int target, int level, int format, int type, IntBuffer pixels) {
		Minecraft mc = Minecraft.func_71410_x();
		fill(pixels, mc.func_147110_a().field_147622_a, mc.func_147110_a().field_147620_b);
	}

	/** Fills a width x height area, bottom row first, with the display in its lower-left corner. */
	private static void fill(IntBuffer pixels, int width, int height) {
		BufferedImage display = Minecraft.func_71410_x().display;
		for (int row = 0; row < height; ++row) {
			for (int x = 0; x < width; ++x) {
				int y = display.getHeight() - 1 - row;
				pixels.put(row * width + x, y >= 0 && x < display.getWidth() ? display.getRGB(x, y) : 0);
			}
		}
	}
}
