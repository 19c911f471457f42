// Stand-in for the game (Minecraft 1.7.10): a plain chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;
	private final ChatStyle style = new ChatStyle();

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String func_150260_c() {
		return this.text;
	}

	@Override
	public ChatStyle func_150256_b() {
		return this.style;
	}
}
