// Stand-in for the game (Minecraft 1.7.10): what clicking a chat line does.
package net.minecraft.event;

public class ClickEvent {
	public final Action action;
	public final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}

	public enum Action {
		OPEN_FILE
	}
}
