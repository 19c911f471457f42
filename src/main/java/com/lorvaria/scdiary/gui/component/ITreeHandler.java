/*
 * Receives the tree node behind a GuiTree row when that row is single-clicked.
 */
package com.lorvaria.scdiary.gui.component;

public interface ITreeHandler {
    void elementClicked(GuiTree.GuiScreenshotViewElement element);
}
