/*
 * Mouse, key and drawing calls that a screen forwards to a scrolling list component.
 */
package com.lorvaria.scdiary.gui;

public interface IGuiScrList {
	boolean mousePressed(int mouseX, int mouseY, int mouseEvent);
	void mouseReleased(int mouseX, int mouseY, int mouseEvent);
	boolean keyTyped(char eventChar, int eventKey);
	void drawScreen(int mouseX, int mouseY, float partialTicks);
}
