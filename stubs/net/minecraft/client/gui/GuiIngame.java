// Stand-in for the game (Minecraft 1.7.10): the in-game HUD, holding the chat.
package net.minecraft.client.gui;

public class GuiIngame {
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat func_146158_b() {
		return this.chat;
	}
}
