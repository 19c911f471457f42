// Stand-in for the game (Minecraft 1.7.10): a chat line's style.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle {
	public ClickEvent clickEvent;
	public Boolean underlined;

	public ChatStyle func_150241_a(ClickEvent event) {
		this.clickEvent = event;
		return this;
	}

	public ChatStyle func_150228_d(Boolean underlined) {
		this.underlined = underlined;
		return this;
	}
}
