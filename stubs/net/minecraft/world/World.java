// Stand-in for the game (Minecraft 1.7.10): the world, of which the mod reads the time.
package net.minecraft.world;

public class World {
	/** The world time in ticks. */
	public long time;

	public long func_72820_D() {
		return this.time;
	}
}
