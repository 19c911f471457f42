package com.lorvaria.scdiary;

import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.lwjgl.opengl.GL11;

/** Test helpers: the game with the mod, started and played as the stand-in host does. */
public final class Play {
	public static Minecraft game(Path dir) throws Exception {
		return Main.start(ScreenshotDiary.class.getName(), dir.toFile());
	}

	/** Session actions, as the README's start command reads them. */
	public static void act(Minecraft mc, String... lines) throws Exception {
		for (String line : lines) Main.run(mc, line);
	}

	/** A new folder in parent, with one screenshot in it for each shot. */
	public static ScreenshotFolder folder(Minecraft mc, ScreenshotFolder parent, String name, int shots) throws Exception {
		parent.createFolder(name);
		ScreenshotFolder folder = parent.diaries.get(parent.diaries.size() - 1);
		ScreenshotManager.getInstance().selectedDiary = folder;
		for (int i = 0; i < shots; i++) act(mc, "tick", "key F2");
		return folder;
	}

	/** Opens the folder screen on this folder, as F10 twice does in game. */
	public static void openOn(Minecraft mc, ScreenshotFolder folder) throws Exception {
		ScreenshotManager.getInstance().selectedDiary = folder;
		act(mc, "key F10", "key F10");
	}

	/** A picture whose every row and column differs. */
	public static BufferedImage picture(int width, int height, int seed) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | seed * 40);
		}
		return image;
	}

	public static File png(File dir, String name, int width, int height, int seed) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		ImageIO.write(picture(width, height, seed), "png", file);
		return file;
	}

	public static List<String> chat(Minecraft mc) {
		return mc.field_71456_v.func_146158_b().lines;
	}

	/** Whether the last frame drew something whose line holds this text. */
	public static boolean drawn(String text) {
		return GL11.lastFrame.stream().anyMatch(line -> line.contains(text));
	}
}
