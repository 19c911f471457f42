// Stand-in for the game (Minecraft 1.7.10): a key binding, and the game's map from key code to
// binding (the last one made for a code wins).
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding implements Comparable<KeyBinding> {
	private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<Integer, KeyBinding>();

	private final String description;
	private final String category;
	private int keyCode;
	private boolean held;
	private int presses;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
		BY_CODE.put(keyCode, this);
	}

	/** The host counts a press of the key bound to this code. */
	public static void onTick(int keyCode) {
		KeyBinding binding = BY_CODE.get(keyCode);
		if (binding != null) ++binding.presses;
	}

	/** The host marks the key bound to this code held or let go. */
	public static void setKeyBindState(int keyCode, boolean held) {
		KeyBinding binding = BY_CODE.get(keyCode);
		if (binding != null) binding.held = held;
	}

	public String func_151464_g() {
		return this.description;
	}

	public String func_151466_e() {
		return this.category;
	}

	/** Whether the key is held. */
	public boolean func_151470_d() {
		return this.held;
	}

	/** True once for each press not yet taken. */
	public boolean func_151468_f() {
		if (this.presses == 0) return false;
		--this.presses;
		return true;
	}

	public int func_151463_i() {
		return this.keyCode;
	}

	public void func_151462_b(int keyCode) {
		BY_CODE.remove(this.keyCode, this);
		this.keyCode = keyCode;
		BY_CODE.put(keyCode, this);
	}

	@Override
	public int compareTo(KeyBinding other) {
		int byCategory = this.category.compareTo(other.category);
		return byCategory != 0 ? byCategory : this.description.compareTo(other.description);
	}
}
