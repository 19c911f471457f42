// Stand-in for FML: a list of rows drawn one under another. A press of the left button over a row
// since the last frame clicks it; a click on the same row less than 250 ms before (the game's
// clock) is a double click. It renders nothing and does not scroll.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.input.Mouse;

public abstract class GuiScrollingList {
	protected final Minecraft client;
	protected final int listWidth;
	protected final int listHeight;
	protected final int top;
	protected final int bottom;
	protected final int left;
	protected final int slotHeight;
	private int pressesSeen = Mouse.presses();
	private int lastClicked = -1;
	private long lastClickTime;

	public GuiScrollingList(Minecraft client, int width, int height, int top, int bottom, int left, int slotHeight) {
		this.client = client;
		this.listWidth = width;
		this.listHeight = height;
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.slotHeight = slotHeight;
	}

	protected abstract int getSize();

	protected abstract void elementClicked(int index, boolean doubleClick);

	protected abstract boolean isSelected(int index);

	protected abstract void drawBackground();

	protected abstract void drawSlot(int index, int right, int top, int slotHeight, Tessellator tessellator);

	/** Whether a header is drawn. */
	public void func_27258_a(boolean header) {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawBackground();
		if (Mouse.presses() != this.pressesSeen && Mouse.isButtonDown(0) && mouseX >= this.left
				&& mouseX < this.left + this.listWidth && mouseY >= this.top && mouseY < this.bottom) {
			int index = (mouseY - this.top) / this.slotHeight;
			if (index < getSize()) {
				long now = Minecraft.func_71386_F();
				boolean doubleClick = index == this.lastClicked && now - this.lastClickTime < 250;
				this.lastClicked = index;
				this.lastClickTime = now;
				elementClicked(index, doubleClick);
			}
		}
		this.pressesSeen = Mouse.presses();
		for (int index = 0; index < getSize() && this.top + (index + 1) * this.slotHeight <= this.bottom; ++index) {
			drawSlot(index, this.left + this.listWidth, this.top + index * this.slotHeight, this.slotHeight, Tessellator.field_78398_a);
		}
	}
}
