/*
 * Shows the screenshot folder hierarchy as a GuiList driven by a HierarchicalListGetter, which
 * starts at ScreenshotManager's selectedDiary, beneath a row of six textured buttons. The buttons
 * switch to GuiScreenshotDiaryTree, open the GuiFolderNameTyper, or act on the list's current
 * folder (delete, mark as selectedDiary, export). The typer's onTyped callback creates the new
 * subfolder. Clicks and keys go to the typer first and to the list second. All drawing happens
 * inside one GL translation whose offset comes from the GuiAnimator.
 */
package com.lorvaria.scdiary.gui;

import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.gui.component.GuiFolderNameTyper;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.gui.component.GuiTexturedButton;
import com.lorvaria.scdiary.gui.component.ITyperHandler;
import com.lorvaria.scdiary.gui.util.GuiAnimator;
import com.lorvaria.scdiary.keybindings.ModKeyBindings;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiScreenshotDiaryFolder extends GuiScreen implements ITyperHandler{
	private static final int BUTTON_TOGGLE = 0;
	private static final int BUTTON_BACK = 1;
	private static final int BUTTON_CREATEFOLDER = 2;
	private static final int BUTTON_DELETEFOLDER = 3;
	private static final int BUTTON_SELECTFOLDER = 4;
	private static final int BUTTON_EXPORT = 5;
	
	private GuiList screenshotList;
	private GuiFolderNameTyper typer;
	
	/**
	 * Shared by drawing, which takes its horizontal offset from it, and by func_73868_f, which
	 * returns true only while it is not animating.
	 */
	private GuiAnimator animator = new GuiAnimator();
	
	private static final int LIST_WIDTH = 100;
	private static final int SEPARATION = 8;
	private static final int BUTTON_SIZE = 16;
	
	@Override
	public void func_73866_w_(){
		// Buttons share one row with left edge SEPARATION * n + BUTTON_SIZE * (n - 1) for n from
		// 1, giving x = 8, 32, 56, 80, 104 and 128. The row's top is field_146295_m less 8, 16 and
		// GuiList.SLIDER_HEIGHT.
		field_146292_n.add(new GuiTexturedButton(BUTTON_TOGGLE, SEPARATION, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_TOGGLE_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_BACK, SEPARATION * 2 + BUTTON_SIZE, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_BACK_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_CREATEFOLDER, SEPARATION * 3 + BUTTON_SIZE * 2 , field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_CREATEFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_DELETEFOLDER, SEPARATION *4 + BUTTON_SIZE *3 , field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_DELETEFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_SELECTFOLDER, SEPARATION * 5 + BUTTON_SIZE * 4, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_SELECTFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_EXPORT, SEPARATION * 6 + BUTTON_SIZE * 5, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_EXPORT_BUTTON));
		// The getter reads selectedDiary when it is constructed here, so a later selection shows
		// in this list only when func_73866_w_ runs again.
		screenshotList = new GuiList(this.field_146297_k, new HierarchicalListGetter(), LIST_WIDTH, field_146295_m, 0 , field_146295_m, 0, field_146294_l, field_146295_m);
		typer = new GuiFolderNameTyper(this, this.field_146297_k, field_146294_l/2, field_146295_m/2);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks){
		// The offset is taken between 0 and field_146294_l - LIST_WIDTH. Push and pop keep the
		// translation out of any later drawing.
		int animatedX = animator.getAnimatedValue(0, field_146294_l - LIST_WIDTH, partialTicks);
		GL11.glPushMatrix();
		{
			GL11.glTranslatef(animatedX, 0F, 0F);
			func_73733_a(0, 0, field_146294_l, field_146295_m, 0xc0101010, 0xd0101010);
			// Call order sets the layering: gradient, then super's drawing, then the list, with
			// the typer on top.
			super.func_73863_a(mouseX, mouseY, partialTicks);
			screenshotList.drawScreen(mouseX, mouseY, partialTicks);
			typer.drawScreen(mouseX, mouseY, partialTicks);
		}
		GL11.glPopMatrix();
	}
	
	@Override
	public void func_73876_c(){
		animator.update();
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		switch(button.field_146127_k){
			case BUTTON_TOGGLE:
				field_146297_k.func_147108_a(new GuiScreenshotDiaryTree());
				break;
			case BUTTON_BACK:
				screenshotList.close();
				break;
			case BUTTON_CREATEFOLDER:
				typer.openNameTyper();
				break;
			case BUTTON_DELETEFOLDER:
				// A folder without a parent is the root and is never deleted. After a deletion the
				// list is refreshed with the parent so it no longer stands in the removed folder.
				ScreenshotFolder parent = screenshotList.getFolder().parent;
				if(parent != null){
					parent.deleteFolder(screenshotList.getFolder());
					screenshotList.refreshGui(parent);
				}
				break;
			case BUTTON_SELECTFOLDER:
				// The tree screen and this screen's getter read this field when they are built.
				ScreenshotManager.getInstance().selectedDiary = screenshotList.getFolder();
				break;
			case BUTTON_EXPORT:
				// export2word reports a failure in chat, and the screen stays open.
				try {
					ScreenshotManager.getInstance().export2word(screenshotList.getFolder());
				} catch (Exception e) {
					// Exceptions are only printed, and the button does nothing further.
					e.printStackTrace();
				}
				break;
		}
	}
	
	@Override
	protected void func_73864_a(int x, int y, int button){
		// When the typer takes the click, the list never sees it. Super, which handles the
		// buttons, runs only when the list also declines.
		if(typer.mousePressed(x, y, button))
			return;
		if(!screenshotList.mousePressed(x, y, button)){
			super.func_73864_a(x, y, button);
			return;
		}
	}
	
	@Override
	protected void func_146286_b(int x, int y, int button){
		super.func_146286_b(x, y, button);
		screenshotList.mouseReleased(x, y, button);
	}
	
	
	@Override
	protected void func_73869_a(char eventChar, int eventKey){
		if(typer.keyTyped(eventChar, eventKey))
			return;
		if(screenshotList.keyTyped(eventChar, eventKey))
			return;
		// Escape or the openScreenshotView binding's key passes null to func_147108_a. Only keys
		// that neither the typer nor the list took reach this point.
		if(eventKey == Keyboard.KEY_ESCAPE || eventKey == ModKeyBindings.openScreenshotView.func_151463_i())
			field_146297_k.func_147108_a(null);
		else
			super.func_73869_a(eventChar, eventKey);
	}
	
	@Override
	public boolean func_73868_f() {
		return !animator.isAnimating();
	}

	@Override
	public void onTyped(String text) {
		// Called back by the typer with the entered name. The folder is made inside the list's
		// current folder, and the list is then refreshed to show it.
		screenshotList.getFolder().createFolder(text);
		screenshotList.refreshGui();
	}
	
}
