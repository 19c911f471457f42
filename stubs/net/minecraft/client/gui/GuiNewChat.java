// Stand-in for the game (Minecraft 1.7.10): the chat, printed as "[CHAT] " lines and kept.
package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.util.IChatComponent;

public class GuiNewChat {
	/** Every line shown, oldest first. */
	public final List<String> lines = new CopyOnWriteArrayList<String>();

	public void func_146227_a(IChatComponent component) {
		String line = component.func_150260_c();
		this.lines.add(line);
		System.out.println("[CHAT] " + line);
	}
}
