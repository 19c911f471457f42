/*
 * Full-screen screenshot browser whose content is an IGuiScrList, either a GuiList fed by
 * HierarchicalListGetter or a GuiScreenshotTree, switched by one textured button. Mouse and key
 * input go to the list first. The whole screen is drawn under a horizontal translation taken from
 * a GuiAnimator that advances each tick.
 */
package com.lorvaria.scdiary.gui;

import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.gui.component.GuiTexturedButton;
import com.lorvaria.scdiary.gui.util.GuiAnimator;
import com.lorvaria.scdiary.keybindings.ModKeyBindings;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiScreenshotDiary extends GuiScreen
{
	private static final int BUTTON_SIZE = 16;
	private static final int SEPARATION = 8;

	public static final int LIST_WIDTH = 100;

	public static final int ID = 0;

	private boolean isHierarchical = false;
	private GuiAnimator animator = new GuiAnimator();
	private IGuiScrList scrList;

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// A new list object is built on every layout pass, so toggling or resizing starts it
		// afresh.
		scrList = getList();

		// Clear current buttons
		this.field_146292_n.clear();

		this.field_146292_n.add(new GuiTexturedButton(ID, SEPARATION, field_146295_m - 31, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_TOGGLE_BUTTON));
	}

	/*
	 * Different List style
	 */
	public IGuiScrList getList()
	{
		if (isHierarchical)
			return new GuiList(this.field_146297_k,
					new HierarchicalListGetter(),
					LIST_WIDTH, field_146295_m,
					0, field_146295_m, 0, field_146294_l, field_146295_m);
		else
			return new GuiScreenshotTree(field_146297_k, field_146294_l, field_146295_m);
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		switch (button.field_146127_k)
		{
			case ID:
				// Flipping the flag and re-running the layout swaps in the other kind of list.
				isHierarchical = !isHierarchical;
				func_73866_w_();
				break;
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseEvent)
	{
		// The list handles the click first; buttons only get it when the list ignores it.
		if (!scrList.mousePressed(mouseX, mouseY, mouseEvent))
			super.func_73864_a(mouseX, mouseY, mouseEvent);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseEvent)
	{
		scrList.mouseReleased(mouseX, mouseY, mouseEvent);
	}

	@Override
	protected void func_73869_a(char eventChar, int eventKey)
	{
		if (scrList.keyTyped(eventChar, eventKey))
			return;

		// Escape or the key bound to openScreenshotView closes the screen, but only when the list
		// has not already consumed the key.
		if (eventKey == Keyboard.KEY_ESCAPE || eventKey == ModKeyBindings.openScreenshotView.func_151463_i())
		{
			this.field_146297_k.func_147108_a(null);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The buttons drawn by super are inside the translated matrix too, so they move with the
		// panel. The offset lies between 0 and field_146294_l - LIST_WIDTH.
		int animatedX = animator.getAnimatedValue(0, field_146294_l - LIST_WIDTH, partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslatef(animatedX, 0, 0);

		// Draws the background of the menu
		func_73733_a(-5, 0, field_146294_l, field_146295_m, 0xc0101010, 0xd0101010);

		// Draws the screenshot list
		scrList.drawScreen(mouseX, mouseY, partialTicks);
		super.func_73863_a(mouseX, mouseY, partialTicks);

		GL11.glPopMatrix();
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		animator.update();
	}

	@Override
	public boolean func_73868_f()
	{
		// True only once the animator, created with the screen and never reset, has stopped.
		return !animator.isAnimating();
	}

	public void drawToolTip(List stringList, int x, int y)
	{
		// Passes the list and position straight to func_146283_a so that code holding this screen
		// can call it.
		this.func_146283_a(stringList, x, y);
	}
}
