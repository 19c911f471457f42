// Stand-in for the game (Minecraft 1.7.10): collects quads and records each, with the bound
// texture and its corners, for the host's `look`. It renders nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	private final List<String> vertices = new ArrayList<String>();

	public void func_78382_b() {
		this.vertices.clear();
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		func_78377_a(x, y, z);
	}

	public void func_78377_a(double x, double y, double z) {
		this.vertices.add(GL11.at(x, y));
	}

	public void func_78378_d(int rgb) {
	}

	public void func_78381_a() {
		for (int i = 0; i + 3 < this.vertices.size(); i += 4) {
			GL11.record("quad " + GL11.texture() + " " + String.join(" ", this.vertices.subList(i, i + 4)));
		}
		this.vertices.clear();
	}
}
