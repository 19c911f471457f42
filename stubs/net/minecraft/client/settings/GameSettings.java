// Stand-in for the game (Minecraft 1.7.10): the settings the mod edits, holding the game's own
// F2 screenshot key binding.
package net.minecraft.client.settings;

public class GameSettings {
	/** The game's screenshot key binding. */
	public KeyBinding field_151447_Z = new KeyBinding("key.screenshot", 60, "key.categories.misc");
	/** Every key binding of the game. */
	public KeyBinding[] field_74324_K = { this.field_151447_Z };
}
