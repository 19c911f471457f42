package com.lorvaria.scdiary.management;

import java.io.File;
import java.io.Serializable;

/**
 * A class corresponds to a class ScreenshotNote except BufferedImage. As a sequence, you don't get the images since anyway the screenshot file location is tied to the object and you can load each image from the disk.
 */
public class ScreenshotNoteSerializable implements Serializable {
	/**
	 * These fields form the save-file format. No serialVersionUID is declared, so adding, removing
	 * or retyping a field makes existing screenshotdiary.sav files unreadable. File is the only
	 * other class the loader accepts.
	 */
	public File path;
	public String userName;
	public double posX;
	public double posY;
	public double posZ;
	public long worldTick;

	public String memo;

	public ScreenshotNoteSerializable(final File path, final String userName, final double posX, final double posY, final double posZ, final long worldTick, final String memo) {
		this.path = path;
		this.userName = userName;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.worldTick = worldTick;

		this.memo = memo;
	}
}
