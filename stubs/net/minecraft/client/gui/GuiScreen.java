// Stand-in for the game (Minecraft 1.7.10): a screen, with the input entry points the host calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	private static String clipboard = "";

	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton pressedButton;

	/** Called by the game when the screen is displayed. */
	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : this.field_146292_n) ((GuiButton) button).func_146112_a(this.field_146297_k, mouseX, mouseY);
	}

	protected void func_146284_a(GuiButton button) {
	}

	protected void func_73864_a(int x, int y, int mouseButton) {
		if (mouseButton != 0) return;
		for (Object object : new ArrayList(this.field_146292_n)) {
			GuiButton button = (GuiButton) object;
			if (button.func_146116_c(this.field_146297_k, x, y)) {
				this.pressedButton = button;
				func_146284_a(button);
			}
		}
	}

	protected void func_146286_b(int x, int y, int mouseButton) {
		if (this.pressedButton != null && mouseButton == 0) {
			this.pressedButton.func_146118_a(x, y);
			this.pressedButton = null;
		}
	}

	protected void func_146273_a(int x, int y, int mouseButton, long timeSinceClick) {
	}

	/** Escape closes the screen. */
	protected void func_73869_a(char character, int key) {
		if (key == Keyboard.KEY_ESCAPE) this.field_146297_k.func_147108_a(null);
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}

	public boolean func_73868_f() {
		return true;
	}

	/** Draws hover text. */
	protected void func_146283_a(List lines, int x, int y) {
		for (Object line : lines) this.field_146289_q.func_78276_b(String.valueOf(line), x, y += 10, -1);
	}

	protected void func_146276_q_() {
		func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);
	}

	public static void func_146275_d(String text) {
		clipboard = text;
	}

	public static String func_146277_j() {
		return clipboard;
	}

	public static boolean func_146271_m() {
		return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
	}

	public static boolean func_146272_n() {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	/** The host delivers a key press. */
	public void keyInput(char character, int key) {
		func_73869_a(character, key);
	}

	/** The host delivers a mouse button going down or up. */
	public void mouseInput(int x, int y, int mouseButton, boolean down) {
		if (down) func_73864_a(x, y, mouseButton);
		else func_146286_b(x, y, mouseButton);
	}

	/** The host delivers a move with a button held, so long after the click. */
	public void mouseDrag(int x, int y, int mouseButton, long timeSinceClick) {
		func_146273_a(x, y, mouseButton, timeSinceClick);
	}
}
