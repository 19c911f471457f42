package com.lorvaria.scdiary.management;

import com.google.common.collect.ImmutableList;
import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.ScreenshotDiary;
import com.lorvaria.util.WordUtil;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;

/**
 * A manager class for screenshots. All screenshots are connected with an object of this class. This class is a singleton.
 */
public class ScreenshotManager {
	/** An object or root-level screenshot folder */
	public ScreenshotFolder theDiary;
	/** Currently selected folder for browse */
	public ScreenshotFolder selectedDiary;
	/**
	 * Created on the first getInstance call, which also creates the screenshots directory if it is
	 * absent.
	 */
	private static ScreenshotManager instance;

	//Invoker must be blocked by the static field.
	private ScreenshotManager() {
		final File screenshotFolder = new File(Minecraft.func_71410_x().field_71412_D, "screenshots");
		if (!screenshotFolder.exists()) screenshotFolder.mkdir();
		// The root has no parent, and browsing starts there.
		this.theDiary = new ScreenshotFolder(screenshotFolder, null);
		this.selectedDiary = this.theDiary;
	}

	public static ScreenshotManager getInstance() {
		if (instance == null) instance = new ScreenshotManager();

		return instance;
	}

	/**
	 * Blocks modification on the source ArrayList
	 */
	public ImmutableList<ScreenshotNote> getScreenshotList() {
		// A snapshot: later additions are not seen, and callers cannot change the folder through
		// it.
		return ImmutableList.copyOf(this.selectedDiary.screenshots);
	}

	public void loadScreenshots() {
		this.theDiary.loadScreenshots();
	}

	/**
	 * Saves the current diary to the save file
	 */
	public void saveScreenshots() throws IOException {
		this.theDiary.saveScreenshots();
	}

	/**
	 * Moves screenshots from the diary to another diary.
	 * @param screenshots The screenshots being moved
	 * @param dest New destination
	 */
	public void moveScreenshotsToFolder(final ScreenshotNote[] screenshots, final File dest) {
		// Only renames files on disk. Folder lists are not changed here.
		for (final ScreenshotNote note : screenshots) {
			note.setFileFolder(dest);
		}
	}

	private static void onException(final String context, final Exception exc) {
		ScreenshotDiary.logger.error(exc.getMessage());
		final Minecraft mc = Minecraft.func_71410_x();
		final ChatComponentTranslation cct = new ChatComponentTranslation(context, exc.getMessage());
		mc.field_71456_v.func_146158_b().func_146227_a(cct);
	}

	/**
	 * Exports a diary to the word file. A failure is reported in chat.
	 * @param diary The target diary to export.
	 * @throws Exception Exception that caused during export
	 *
	 * @see com.lorvaria.util.WordUtil
	 */
	public void export2word(final ScreenshotFolder diary) throws Exception {
		ScreenshotDiary.logger.info("start to export");
		try {
			WordUtil.createWord(diary.screenshots, new File(Minecraft.func_71410_x().field_71412_D, "screenshot_diary"), null);
		} catch (final Exception e) {
			onException(ScrReferences.EXPORT_ERROR, e);
		}
	}

	/**
	 * Shrinks the image to the same 400-pixel-wide preview used when loading. It then attaches the
	 * current player's name and position and the world time.
	 */
	public void onScreenshot(BufferedImage bufferedimage, final File file) {
		final float res = ScreenshotNote.PREVIEW_RESOLUTION;
		final float aspectRatio = (float)bufferedimage.getHeight()/bufferedimage.getWidth();
		final Image tmp = bufferedimage.getScaledInstance((int)(res*100), (int)(res*100*aspectRatio), Image.SCALE_SMOOTH);
		bufferedimage = new BufferedImage((int)(res*100), (int)(res*100*aspectRatio), BufferedImage.TYPE_INT_ARGB);

		final Minecraft mc = Minecraft.func_71410_x();
		final Graphics2D g2d = bufferedimage.createGraphics();

		g2d.drawImage(tmp, 0, 0, null);
		g2d.dispose();

		final EntityPlayer player = mc.field_71439_g;
		final ScreenshotNote note = new ScreenshotNote(bufferedimage, file, player.func_70005_c_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, mc.field_71441_e.func_72820_D());
		// Added to the selected folder, the same folder the key handler saves the file into.
		this.selectedDiary.screenshots.add(note);
	}
}
