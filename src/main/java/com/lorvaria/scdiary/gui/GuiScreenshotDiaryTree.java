/*
 * Pairs a GuiList of the screenshots in one folder with a GuiTree of the folder hierarchy, and
 * both open at ScreenshotManager's selectedDiary. The tree reports a chosen row through
 * elementClicked, which replaces the list with one for that row's folder, so the list and tree
 * share no getter. Five textured buttons switch to GuiScreenshotDiaryFolder or act on the list's
 * folder. Deletes and the typer's onTyped refresh both views. Input passes through the typer, the
 * list and the tree in that order, and all drawing shares one GuiAnimator offset.
 */
package com.lorvaria.scdiary.gui;

import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.gui.component.GuiFolderNameTyper;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.gui.component.GuiTexturedButton;
import com.lorvaria.scdiary.gui.component.GuiTree;
import com.lorvaria.scdiary.gui.component.ITreeHandler;
import com.lorvaria.scdiary.gui.component.ITyperHandler;
import com.lorvaria.scdiary.gui.util.GuiAnimator;
import com.lorvaria.scdiary.keybindings.ModKeyBindings;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiScreenshotDiaryTree extends GuiScreen implements ITreeHandler, ITyperHandler{
	private static final int BUTTON_TOGGLE = 0;
	private static final int BUTTON_CREATEFOLDER = 1;
	private static final int BUTTON_DELETEFOLDER = 2;
	private static final int BUTTON_SELECTFOLDER = 3;
	private static final int BUTTON_EXPORT = 4;
	
	private GuiList screenshotList;
	private GuiTree screenshotTree;
	private GuiFolderNameTyper typer;
	
	private GuiAnimator animator = new GuiAnimator();
	
	private static final int LIST_WIDTH = 100;
	private static final int SEPARATION = 8;
	private static final int BUTTON_SIZE = 16;
	
	@Override
	public void func_73866_w_(){
		// Same row as the folder screen without the back button, at x = 8, 32, 56, 80 and 104.
		field_146292_n.add(new GuiTexturedButton(BUTTON_TOGGLE, SEPARATION, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_TOGGLE_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_CREATEFOLDER, SEPARATION * 2 + BUTTON_SIZE, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_CREATEFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_DELETEFOLDER, SEPARATION * 3 + BUTTON_SIZE *2 , field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_DELETEFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_SELECTFOLDER, SEPARATION * 4 + BUTTON_SIZE *3, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_SELECTFOLDER_BUTTON));
		field_146292_n.add(new GuiTexturedButton(BUTTON_EXPORT, SEPARATION * 5 + BUTTON_SIZE * 4, field_146295_m - SEPARATION - BUTTON_SIZE-GuiList.SLIDER_HEIGHT, BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_EXPORT_BUTTON));
		// Passes field_146294_l - GuiTree.SCROLL_WIDTH where the folder screen passes the full
		// field_146294_l, and reads its screenshots through a TreeViewListGetter fixed to
		// selectedDiary.
		screenshotList = new GuiList(this.field_146297_k, new TreeViewListGetter(ScreenshotManager.getInstance().selectedDiary), LIST_WIDTH, field_146295_m, 0 , field_146295_m, 0, field_146294_l - GuiTree.SCROLL_WIDTH, field_146295_m);
		screenshotTree = new GuiTree(this.field_146297_k, this, field_146294_l, field_146295_m);
		// Both views start at the same folder. Later, elementClicked moves only the list.
		screenshotTree.openFolder(ScreenshotManager.getInstance().selectedDiary);
		typer = new GuiFolderNameTyper(this, this.field_146297_k, field_146294_l/2, field_146295_m/2);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks){
		// The translation bounds match the folder screen. The tree is drawn after the list and the
		// typer last, so the typer sits on top.
		int animatedX = animator.getAnimatedValue(0, field_146294_l - LIST_WIDTH, partialTicks);
		GL11.glPushMatrix();
		{
			GL11.glTranslatef(animatedX, 0F, 0F);
			func_73733_a(0, 0, field_146294_l, field_146295_m, 0xc0101010, 0xd0101010);
			super.func_73863_a(mouseX, mouseY, partialTicks);
			screenshotList.drawScreen(mouseX, mouseY, partialTicks);
			screenshotTree.drawScreen(mouseX, mouseY, partialTicks);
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
				field_146297_k.func_147108_a(new GuiScreenshotDiaryFolder());
				break;
			case BUTTON_CREATEFOLDER:
				typer.openNameTyper();
				break;
			case BUTTON_DELETEFOLDER:
				// The root has no parent and is never deleted. The tree is refreshed as well
				// because it also lists folders.
				ScreenshotFolder parent = screenshotList.getFolder().parent;
				if(parent != null){
					parent.deleteFolder(screenshotList.getFolder());
					screenshotList.refreshGui(parent);
					screenshotTree.refreshGui();
				}
				break;
			case BUTTON_SELECTFOLDER:
				ScreenshotManager.getInstance().selectedDiary = screenshotList.getFolder();
				break;
			case BUTTON_EXPORT:
				try {
					// Exceptions are printed and dropped.
					ScreenshotManager.getInstance().export2word(screenshotList.getFolder());
				} catch (Exception e) {
					e.printStackTrace();
				}
					break;
		}
	}
	
	@Override
	protected void func_73864_a(int x, int y, int button){
		// The typer takes clicks first, then the list, then the tree. Super handles the buttons
		// when all of them decline.
		if(typer.mousePressed(x, y, button))
			return;
		if(screenshotList.mousePressed(x, y, button)){
			return;
		}
		if(!screenshotTree.mousePressed(x, y, button)){
			super.func_73864_a(x, y, button);
			return;
		}
	}
	
	@Override
	protected void func_146286_b(int x, int y, int button){
		// The release goes to super, the list and the tree alike, whichever of them took the
		// press.
		super.func_146286_b(x, y, button);
		screenshotList.mouseReleased(x, y, button);
		screenshotTree.mouseReleased(x, y, button);
	}
	
	
	@Override
	protected void func_73869_a(char eventChar, int eventKey){
		if(typer.keyTyped(eventChar, eventKey))
			return;
		if(screenshotList.keyTyped(eventChar, eventKey))
			return;
		// A key the tree takes closes the whole screen, unlike keys taken by the typer or the
		// list, which only stop further handling.
		if(screenshotTree.keyTyped(eventChar, eventKey)){
			field_146297_k.func_147108_a(null);
			return;
		}
		// Escape or the openScreenshotView binding's key passes null to func_147108_a. Any other
		// key goes to super.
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
	public void elementClicked(GuiTree.GuiScreenshotViewElement element) {
		// Builds a fresh GuiList instead of retargeting the old one, so none of the previous list
		// object's state carries over. The arguments match func_73866_w_ except for the folder.
		screenshotList = new GuiList(this.field_146297_k, new TreeViewListGetter(element.getFolder()), LIST_WIDTH, field_146295_m, 0 , field_146295_m, 0, field_146294_l - GuiTree.SCROLL_WIDTH, field_146295_m);
	}

	@Override
	public void onTyped(String text) {
		// Creates the named subfolder in the list's folder, then refreshes both the list and the
		// tree.
		screenshotList.getFolder().createFolder(text);
		screenshotList.refreshGui();
		screenshotTree.refreshGui();
	}
	
}
