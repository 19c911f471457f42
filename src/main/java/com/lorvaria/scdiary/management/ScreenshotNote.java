package com.lorvaria.scdiary.management;

import com.lorvaria.scdiary.ScreenshotDiary;
import com.lorvaria.scdiary.gui.IViewableEntry;
import com.lorvaria.scdiary.gui.component.GuiList;

import java.awt.image.BufferedImage;
import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

/**
 * An class which represent a screenshot. This includes a memo and an associated screenshot itself
 */
public class ScreenshotNote implements IViewableEntry {
	/**
	 * Previews are res*100 pixels wide and shown at width/res, so every note displays 100 wide
	 * (400/4). Changing this after loading changes that ratio.
	 */
	public static float PREVIEW_RESOLUTION = 4;

	private BufferedImage screenshot;
	private File path;

	//User data
	private String userName;
	private double posX;
	private double posY;
	private double posZ;
	private long worldTick;

	private String memo;

	/**
	 * A regular constructor to create an object.
	 * @param screenshot A screenshot itself that you would like to attach
	 * @param path The absolute path of the screenshot file
	 */
	public ScreenshotNote(final BufferedImage screenshot, final File path) {
		// Used when loading; fromSerializableObject fills in the metadata later. Name and memo
		// start empty rather than null, and position and tick start at 0.
		this.screenshot = screenshot;
		this.path = path;
		this.memo = "";
		this.userName = "";
	}

	/**
	 * A constructor where you can add an information about a user
	 * @param userName The user name
	 * @param posX The player location
	 * @param posY
	 * @param posZ
	 * @param worldTick The time - ticks: 20 ticks == 1 second
	 */
	public ScreenshotNote(final BufferedImage screenshot, final File path, final String userName, final double posX, final double posY, final double posZ, final long worldTick) {
		this.screenshot = screenshot;
		this.path = path;
		this.userName = userName;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.worldTick = worldTick;
		this.memo = "";
	}

	/**
	 * @return image of screenshot
	 */
	public BufferedImage getScreenshot() {
		return this.screenshot;
	}

	/**
	 * Set filename of this screenshot. Only the filename can be change. No way to change its location unless you use setFileFolder()
	 * @param name Filename
	 */
	public void setFileName(final String name) {
		final File renamed = new File(this.path.getParent(), name);
		if (this.path.renameTo(renamed)) this.path = renamed;
		else ScreenshotDiary.logger.warn("failed to rename "+this.getPath());
	}

	/**
	 * Set folder location of the screenshot. No way to change its name except using setFileName()
	 * @param folder New location of the screenshot in absolute path
	 */
	public void setFileFolder(final File folder) {
		final File moved = new File(folder, this.path.getName());
		if (this.path.renameTo(moved)) this.path = moved;
		else ScreenshotDiary.logger.warn("failed to move "+this.getPath());
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(final String memo) {
		this.memo = memo;
	}

	public String getPath() {
		return this.path.getAbsolutePath();
	}

	public File getFile() {
		return this.path;
	}

	@Override
	public String toString() {
		return toString(0);
	}

	/**
	 * Get a String which reflects the current class status
	 * @param part You can choose from followings: <br/>
	 * 0: All information at once <br/>
	 * 1: User name <br/>
	 * 2: Position <br/>
	 * 3: Worldtime <br/>
	 * 4: Memo
	 * @return String that represents requested status.
	 */
	public String toString(final int part) {
		final String part1 = "User: "+this.userName;
		final String part2 = "Position: ("+(int)this.posX+", "+(int)this.posY+", "+(int)this.posZ+")";
		// 24000 ticks per day and 1000 per hour, with tick 0 shown as 6:00. Minutes are 60/1000
		// per tick and not zero-padded. E.g. 30000 gives "1 days, 12:0 (6000 ticks)".
		final String part3 = "Time: "+this.worldTick/24000+" days, "+(6000+this.worldTick)%24000/1000+":"+((int)((this.worldTick%24000)%1000*0.06))+" ("+(worldTick%24000)+ " ticks)";
		final String part4 = this.memo;

		// Any part outside 0..4 yields an empty string.
		switch (part) {
		case 0:	return part1+"\n"+part2+"\n"+part3+"\n"+part4+"\n";
		case 1: return part1;
		case 2:	return part2;
		case 3: return part3;
		case 4:	return part4;
		}
		return "";
	}

	/**
	 * Converts ScreenshotNote class to ScreenshotNoteSerializable class which can saved in the save file.
	 * The image is not included.
	 *
	 * @see com.lorvaria.scdiary.management.ScreenshotNoteSerializable
	 */
	public ScreenshotNoteSerializable toSerializableObject() {
		// The image is excluded. The path is stored, but loading matches notes by file name alone.
		return new ScreenshotNoteSerializable(this.path, this.userName, this.posX, this.posY, this.posZ, this.worldTick, this.memo);
	}

	/**
	 * inverse method of toSerializableObject()
	 * @param obj An ScreenshotNoteSerializable object represents user data of image.
	 */
	public void fromSerializableObject(final ScreenshotNoteSerializable obj) {
		// path is not copied, so the note keeps the file it was loaded from.
		this.userName = obj.userName;
		this.posX = obj.posX;
		this.posY = obj.posY;
		this.posZ = obj.posZ;
		this.worldTick = obj.worldTick;
		this.memo = obj.memo;
	}

	@Override
	public String getDisplayName() {
		// Returns null, unlike folders, which return their name.
		return null;
	}

	@Override
	public ResourceLocation getTextureLocation(final Minecraft mc) {
		return mc.func_110434_K().func_110578_a(this.getPath(), new DynamicTexture(this.getScreenshot()));
	}

	@Override
	public int getWidth() {
		// E.g. a 400-pixel preview at resolution 4 gives 100.
		return (int)(this.screenshot.getWidth()/PREVIEW_RESOLUTION);
	}

	@Override
	public int getHeight() {
		return (int)(this.screenshot.getHeight()/PREVIEW_RESOLUTION);
	}

	@Override
	public void open(final GuiList gui) {
		gui.openEditor(this);
	}

	@Override
	public void delete(final ScreenshotFolder folder) {
		folder.deleteScreenshot(this);
	}
}
