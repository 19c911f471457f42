/*
 * Supplies a GuiList with one folder's subfolders followed by its screenshots. It starts at
 * selectedDiary as read when the getter is constructed.
 */
package com.lorvaria.scdiary.gui;

import com.google.common.collect.ImmutableList;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

public class HierarchicalListGetter implements IEntryListGetter{

	private ScreenshotFolder folder = ScreenshotManager.getInstance().selectedDiary;
	
	@Override
	public ImmutableList<IViewableEntry> getNoteList() {
		ImmutableList.Builder<IViewableEntry> builder = ImmutableList.builder();
		builder.addAll(folder.diaries);
		builder.addAll(folder.screenshots);
		return builder.build();
	}

	@Override
	public void close(GuiList gui) {
		// Steps up to the parent and refreshes the list. At the root, which has no parent, it
		// closes the list instead.
		ScreenshotFolder parent = folder.parent;
		if(parent != null){
			folder = parent;
			gui.refreshGui();
		}
		else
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
