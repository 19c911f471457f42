/*
 * Holds the mod's identifier, display name and version, a translation key for export errors, and
 * the locations of the GUI button textures, all resolved in the MODID namespace under
 * textures/gui.
 */
package com.lorvaria.scdiary;

import net.minecraft.util.ResourceLocation;

public class ScrReferences
{
	/**
	 * Also the namespace of every ResourceLocation below, so changing it changes where all the
	 * button textures are looked up.
	 */
	public static final String MODID = "screenshot_diary";
	public static final String NAME = "Screenshot Diary";
	public static final String VERSION = "1.1";

	// Exceptions
	public static final String EXPORT_ERROR = "screenshot.exception.export";

	// Textures
	public static final ResourceLocation LOCATION_DELETE_BUTTON = new ResourceLocation(MODID, "textures/gui/delbutton.png");
	/**
	 * Each location is built once when the class loads and is shared by every screen that binds
	 * it.
	 */
	public static final ResourceLocation LOCATION_CANCEL_BUTTON = new ResourceLocation(MODID, "textures/gui/cancelbutton.png");
	public static final ResourceLocation LOCATION_ENTER_BUTTON = new ResourceLocation(MODID, "textures/gui/enterbutton.png");
	public static final ResourceLocation LOCATION_TOGGLE_BUTTON = new ResourceLocation(MODID, "textures/gui/togglebutton.png");
	public static final ResourceLocation LOCATION_BACK_BUTTON = new ResourceLocation(MODID, "textures/gui/backbutton.png");
	public static final ResourceLocation LOCATION_EXPORT_BUTTON = new ResourceLocation(MODID, "textures/gui/exportbutton.png");
	public static final ResourceLocation LOCATION_CREATEFOLDER_BUTTON = new ResourceLocation(MODID, "textures/gui/createfolderbutton.png");
	public static final ResourceLocation LOCATION_DELETEFOLDER_BUTTON = new ResourceLocation(MODID, "textures/gui/deletefolderbutton.png");
	public static final ResourceLocation LOCATION_SELECTFOLDER_BUTTON = new ResourceLocation(MODID, "textures/gui/selectfolderbutton.png");
}
