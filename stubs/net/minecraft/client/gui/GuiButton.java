// Stand-in for the game (Minecraft 1.7.10): a button. Drawing records its text for `look`.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;
	/** Forge's text colour; 0 means none. */
	public int packedFGColour;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (!this.field_146125_m) return;
		this.field_146123_n = inside(mouseX, mouseY);
		func_146114_a(this.field_146123_n);
		func_146119_b(mc, mouseX, mouseY);
		mc.field_71466_p.func_78276_b(this.field_146126_j, this.field_146128_h + 2, this.field_146129_i + 2, -1);
	}

	/** The hover state: 0 disabled, 1 plain, 2 hovered. */
	protected int func_146114_a(boolean hovered) {
		return !this.field_146124_l ? 0 : hovered ? 2 : 1;
	}

	/** Called while drawn, to follow a drag. */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
	}

	/** Whether a press at this point hits the button. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return this.field_146124_l && this.field_146125_m && inside(mouseX, mouseY);
	}

	private boolean inside(int x, int y) {
		return x >= this.field_146128_h && y >= this.field_146129_i && x < this.field_146128_h + this.field_146120_f
				&& y < this.field_146129_i + this.field_146121_g;
	}

	public void func_146118_a(int mouseX, int mouseY) {
	}
}
