// Stand-in for the game (Minecraft 1.7.10): a translated chat line. Nothing is translated: its
// text is the key followed by its arguments' text.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private final Object[] args;
	private final ChatStyle style = new ChatStyle();

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String func_150260_c() {
		StringBuilder text = new StringBuilder(this.key);
		for (Object arg : this.args) {
			text.append(' ').append(arg instanceof IChatComponent ? ((IChatComponent) arg).func_150260_c() : String.valueOf(arg));
		}
		return text.toString();
	}

	@Override
	public ChatStyle func_150256_b() {
		return this.style;
	}
}
