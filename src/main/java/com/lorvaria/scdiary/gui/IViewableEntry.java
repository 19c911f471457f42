/*
 * An entry a GuiList can show, with its texture, name, width and height, and the ability to open
 * it in a list or delete it from a parent folder.
 */
package com.lorvaria.scdiary.gui;

import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.management.ScreenshotFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public interface IViewableEntry {
	ResourceLocation getTextureLocation(Minecraft mc);
	String getDisplayName();
	int getWidth();
	int getHeight();
	void open(GuiList gui);
	void delete(ScreenshotFolder parent);
}
