/*
 * Supplies a GuiList with the screenshots of one folder set at construction, leaving out
 * subfolders.
 */
package com.lorvaria.scdiary.gui;

import com.google.common.collect.ImmutableList;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.management.ScreenshotFolder;

public class TreeViewListGetter implements IEntryListGetter{

	private ScreenshotFolder folder;
	
	/**
	 * The folder must be non-null because getNoteList reads its screenshots without a check.
	 */
	public TreeViewListGetter(ScreenshotFolder folder){
		this.folder = folder;
	}
	
	@Override
	public ImmutableList<IViewableEntry> getNoteList() {
		ImmutableList.Builder<IViewableEntry> builder = ImmutableList.builder();
		builder.addAll(folder.screenshots);
		return builder.build();
	}

	@Override
	public void close(GuiList gui) {
			// There is no parent navigation here, so a close always closes the list.
			gui.closeGui();
	}

	@Override
	public ScreenshotFolder getFolder() {
		return folder;
	}

	@Override
	public void setFolder(ScreenshotFolder folder) {
		this.folder = folder;
	}

}
