// Stand-in for the game (Minecraft 1.7.10): whether framebuffers are on (the default; the system
// property framebuffers=false or this field turns them off).
package net.minecraft.client.renderer;

public class OpenGlHelper {
	public static boolean framebuffers = !"false".equals(System.getProperty("framebuffers"));

	public static boolean func_148822_b() {
		return framebuffers;
	}
}
