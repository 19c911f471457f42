/*
 * Captures the current frame from OpenGL into a BufferedImage and writes it to disk as a PNG on a
 * background thread. saveScreenshot creates the directory, captures the image on the calling
 * thread, then starts ScreenshotSaveThread. That thread writes the file, hands the image and file
 * to ScreenshotManager, and posts a success or failure chat message. The pixel buffer and array
 * are static and reused between captures.
 */
package com.lorvaria.util;

import com.lorvaria.scdiary.management.ScreenshotManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScreenshotUtil {

	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
	private static final Logger logger = LogManager.getLogger();
	/**
	 * Grows together with pixelValues only when its capacity is below width*height, so both always
	 * hold at least one full frame.
	 */
	private static IntBuffer pixelBuffer;
	private static int[] pixelValues;

	public static BufferedImage takeScreenshotImage(Minecraft mc, int width, int height) {
		Framebuffer framebuffer = mc.func_147110_a();
		if (OpenGlHelper.func_148822_b()) {
			width = framebuffer.field_147622_a;
			height = framebuffer.field_147620_b;
		}
		// For example, 854 by 480 gives 409,920 ints, one per pixel.
		int pixelCount = width * height;
		if (pixelBuffer == null || pixelBuffer.capacity() < pixelCount) {
			pixelBuffer = BufferUtils.createIntBuffer(pixelCount);
			pixelValues = new int[pixelCount];
		}
		// Alignment 1 packs rows with no padding, which keeps the y*rowWidth+x indexing below
		// correct.
		GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		pixelBuffer.clear();
		if (OpenGlHelper.func_148822_b()) {
			// Read pixels from the framebuffer texture
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, framebuffer.field_147617_g);
			GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
		} else {
			GL11.glReadPixels(0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
		}
		// clear() reset the position to zero, so this copies the frame from the start of the
		// buffer.
		pixelBuffer.get(pixelValues);
		TextureUtil.func_147953_a(pixelValues, width, height);
		BufferedImage bufferedimage = null;
		if (OpenGlHelper.func_148822_b()) {
			// Copy only the visible region of the (possibly larger) framebuffer texture
			bufferedimage = new BufferedImage(framebuffer.field_147621_c, framebuffer.field_147618_d, BufferedImage.TYPE_INT_RGB);
			// The texture has field_147620_b rows, but the image keeps only field_147618_d of
			// them. With 512 and 480 the offset is 32, so texture rows 32 to 511 become image rows
			// 0 to 479.
			int rowOffset = framebuffer.field_147620_b - framebuffer.field_147618_d;
			for (int y = rowOffset; y < framebuffer.field_147620_b; ++y) {
				for (int x = 0; x < framebuffer.field_147621_c; ++x) {
					// The row stride is field_147622_a, the full texture width, not the narrower
					// visible width.
					bufferedimage.setRGB(x, y - rowOffset, pixelValues[y * framebuffer.field_147622_a + x]);
				}
			}
		} else {
			bufferedimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			// The scansize of width matches the tightly packed rows from glReadPixels.
			bufferedimage.setRGB(0, 0, width, height, pixelValues, 0, width);
		}
		return bufferedimage;
	}

	public static void saveScreenshot(File directory, String fileName, int width, int height, Minecraft mc) {
		directory.mkdirs();
		// Pixels are read here on the calling thread. Only the file write moves to the new thread.
		BufferedImage img = takeScreenshotImage(mc, width, height);
		ScreenshotSaveThread thread = new ScreenshotSaveThread(img, directory, fileName, width, height, mc);
		thread.start();
	}

	private static class ScreenshotSaveThread extends Thread {

		private BufferedImage image;
		private File directory;
		private File savedFile;
		private String fileName;
		private int width;
		private int height;
		private Minecraft mc;
		private ChatComponentTranslation translation;

		public ScreenshotSaveThread(BufferedImage img, File directory, String fileName, int width, int height,
				Minecraft mc) {
			this.image = img;
			this.directory = directory;
			if (fileName != null) {
				// A given name is used as is, and an existing file with that name is overwritten
				// by the write in run.
				this.fileName = fileName;
			} else {
				// With no name given, a free timestamped name is chosen here, on the calling
				// thread, and taken on disk at once, so the next shot picks another name even
				// before this one is written.
				this.fileName = FileUtil.getTimestampedFileNameForDirectory(directory, ".png");
				try {
					new File(directory, this.fileName).createNewFile();
				} catch (IOException e) {
					// The write in run fails the same way and reports it.
				}
			}
			this.width = width;
			this.height = height;
			this.mc = mc;
		}

		@Override
		public void run() {
			try {
				// Created again in case the directory was removed after saveScreenshot made it.
				directory.mkdirs();
				savedFile = new File(directory, fileName);
				ImageIO.write(image, "png", savedFile);
				ChatComponentText component = new ChatComponentText(savedFile.getName());
				component.func_150256_b()
						.func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, savedFile.getPath()));
				component.func_150256_b().func_150228_d(true);
				translation = new ChatComponentTranslation("screenshot.success", component);
				// Reached only after the PNG write succeeds. If this call throws, the failure
				// message is shown even though the file exists.
				ScreenshotManager.getInstance().onScreenshot(image, savedFile);
			} catch (Exception exception) {
				logger.warn("Couldn\'t save screenshot", exception);
				translation = new ChatComponentTranslation("screenshot.failure",
						exception.getMessage());
			}
			// Both branches above set translation, so it is never null here.
			mc.field_71456_v.func_146158_b().func_146227_a(translation);
		}
	}
}
