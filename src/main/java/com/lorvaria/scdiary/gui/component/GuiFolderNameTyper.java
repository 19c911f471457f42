/*
 * Shows a modal name-entry overlay, made of a text field with enter and cancel buttons, that stays
 * hidden until openNameTyper is called. While it is open, keyTyped and mousePressed consume all
 * input. Escape or the cancel button only hide it, while Return or the enter button pass the
 * field's current text to the parent's onTyped and then hide it. The owning screen has to route
 * its draw, key and click events here for any of this to happen.
 */
package com.lorvaria.scdiary.gui.component;

import com.lorvaria.scdiary.ScrReferences;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public class GuiFolderNameTyper extends Gui {

	/**
	 * Guards every public entry point; it also keeps them away from the text field and buttons,
	 * which are null until the first open.
	 */
	private boolean isEnabled = false;

	private Minecraft mc;

	private GuiTextField textField;
	private GuiTexturedButton button_cancel, button_enter;
	private ITyperHandler parent;
	private int centerX, centerY;

	private static final int TEXT_WIDTH = 100;
	private static final int TEXT_HEIGHT = 13;
	private static final int SEPARATION = 4;
	private static final int BUTTON_SIZE = 8;

	public GuiFolderNameTyper(ITyperHandler parent, Minecraft mc,
							  int centerX, int centerY) {
		this.parent = parent;
		this.mc = mc;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	private void init(){
		this.textField = new GuiTextField(mc.field_71466_p,
				centerX - TEXT_WIDTH/2,
				centerY + SEPARATION / 2,
				TEXT_WIDTH, TEXT_HEIGHT);
		this.textField.func_146205_d(false);
		this.textField.func_146185_a(true);
		this.textField.func_146195_b(true);
		this.textField.func_146184_c(true);
		this.textField.func_146189_e(true);
		// Buttons sit above the field, right-aligned to its right edge: with these constants
		// cancel's corner is at (centerX+42, centerY-10), and enter sits 12 pixels left of it.
		int orgx = centerX + TEXT_WIDTH/2 - BUTTON_SIZE;
		int orgy = centerY - (SEPARATION+1)/2 - BUTTON_SIZE;
		this.button_cancel = new GuiTexturedButton(0, orgx, orgy,
				BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_CANCEL_BUTTON);
		this.button_enter = new GuiTexturedButton(1, orgx-BUTTON_SIZE-4, orgy,
				BUTTON_SIZE, BUTTON_SIZE, ScrReferences.LOCATION_ENTER_BUTTON);
	}

	public void openNameTyper(){
		// The widgets are rebuilt on each open, so a reopened typer gets a new text field.
		this.isEnabled = true;
		init();
	}

	public boolean keyTyped(char eventChar, int eventKey){
		// false tells the caller the key was not handled, which happens only while the typer is
		// closed.
		if(!isEnabled) return false;
		if(eventKey == Keyboard.KEY_ESCAPE){
			this.isEnabled = false;
			return true;
		} else if(eventKey == Keyboard.KEY_RETURN){
			this.parent.onTyped(this.textField.func_146179_b());
			this.isEnabled = false;
			return true;
		}
		this.textField.func_146201_a(eventChar, eventKey);
		return true;
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks){
		if(!isEnabled) return;
		int scaleWidth = this.centerX*2;
		// Dims a rectangle of twice the center coordinates, which covers the whole screen only
		// when the given center is the screen's middle.
		int scaleHeight = this.centerY*2;
		this.func_73733_a(0, 0, scaleWidth, scaleHeight,
				-1072689136, -804253680);
		this.func_73733_a(
				centerX - TEXT_WIDTH/2 - SEPARATION,
				centerY - 10 - SEPARATION,
				centerX + TEXT_WIDTH/2 + SEPARATION,
				centerY + SEPARATION/2 + TEXT_HEIGHT + SEPARATION,-1072689136 , -804253680);
		this.mc.field_71466_p.func_78261_a("Diary Name: ",
				centerX - TEXT_WIDTH/2, centerY - 10, 0xffffff);
		this.textField.func_146194_f();
		this.button_cancel.func_146112_a(mc, mouseX, mouseY);
		this.button_enter.func_146112_a(mc, mouseX, mouseY);
	}

	public boolean mousePressed(int mouseX, int mouseY, int mouseEvent){
		if(!isEnabled) return false;
		if(this.button_cancel.func_146116_c(mc, mouseX, mouseY)){
			this.isEnabled = false;
			return true;
		} else if(this.button_enter.func_146116_c(mc, mouseX, mouseY)){
			this.parent.onTyped(this.textField.func_146179_b());
			this.isEnabled = false;
			return true;
		}
		// While open, clicks outside both buttons are consumed too and leave the overlay open, so
		// nothing underneath reacts.
		return true;
	}
}
