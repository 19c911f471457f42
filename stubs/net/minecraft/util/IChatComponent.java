// Stand-in for the game (Minecraft 1.7.10): a chat line.
package net.minecraft.util;

public interface IChatComponent {
	/** Its text. */
	String func_150260_c();

	ChatStyle func_150256_b();
}
