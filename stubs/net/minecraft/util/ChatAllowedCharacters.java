// Stand-in for the game (Minecraft 1.7.10): which characters may be typed (not the section sign,
// a control character or DEL).
package net.minecraft.util;

public class ChatAllowedCharacters {
	public static boolean func_71566_a(char character) {
		return character != 167 && character >= ' ' && character != 127;
	}

	public static String func_71565_a(String text) {
		StringBuilder allowed = new StringBuilder();
		for (char character : text.toCharArray()) {
			if (func_71566_a(character)) allowed.append(character);
		}
		return allowed.toString();
	}
}
