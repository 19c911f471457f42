// Stand-in for the game (Minecraft 1.7.10): binds textures. A file location is read once from the
// classpath (assets/<domain>/<path>); a missing one is logged. Nothing is uploaded anywhere; a
// deleted texture is dropped.
package net.minecraft.client.renderer.texture;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class TextureManager {
	private static final Logger logger = LogManager.getLogger();
	/** The textures held, as the graphics card would hold them. */
	public final Map<ResourceLocation, DynamicTexture> textures = new HashMap<ResourceLocation, DynamicTexture>();
	private int dynamicCount;

	public void func_110577_a(ResourceLocation location) {
		if (!this.textures.containsKey(location)) {
			DynamicTexture texture = null;
			String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
			try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
				if (in != null) texture = new DynamicTexture(ImageIO.read(in));
			} catch (Exception e) {
				texture = null;
			}
			if (texture == null) logger.warn("Failed to load texture: " + location);
			this.textures.put(location, texture);
		}
		GL11.bindTexture(location.toString());
	}

	public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
		ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + ++this.dynamicCount);
		this.textures.put(location, texture);
		return location;
	}

	public void func_147645_c(ResourceLocation location) {
		this.textures.remove(location);
	}
}
