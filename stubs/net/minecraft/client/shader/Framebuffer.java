// Stand-in for the game (Minecraft 1.7.10): the framebuffer, its texture the next power of two of
// the display, holding the display in its lower-left corner.
package net.minecraft.client.shader;

public class Framebuffer {
	public int field_147622_a;
	public int field_147620_b;
	public int field_147621_c;
	public int field_147618_d;
	public int field_147617_g = 7;

	public Framebuffer(int width, int height) {
		this.field_147621_c = width;
		this.field_147618_d = height;
		this.field_147622_a = Integer.highestOneBit(width - 1) << 1;
		this.field_147620_b = Integer.highestOneBit(height - 1) << 1;
	}
}
