/*
 * Gives a GuiList its entries and current folder, and handles the list's closing.
 */
package com.lorvaria.scdiary.gui;

import com.google.common.collect.ImmutableList;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.management.ScreenshotFolder;

public interface IEntryListGetter {
	ImmutableList<IViewableEntry> getNoteList();
	void close(GuiList gui);
	ScreenshotFolder getFolder();
	void setFolder(ScreenshotFolder folder);
}
