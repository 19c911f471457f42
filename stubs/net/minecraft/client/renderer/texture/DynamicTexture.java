// Stand-in for the game (Minecraft 1.7.10): a texture made from a picture in memory.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
	public final BufferedImage image;

	public DynamicTexture(BufferedImage image) {
		this.image = image;
	}
}
