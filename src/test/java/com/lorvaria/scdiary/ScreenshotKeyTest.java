/*
 * Tests the screenshot key. Setup shows a generated 854x480 picture and sets the player position
 * and world time. One test presses F2 with framebuffers on and then off, and each time checks that
 * a new note lands in the selected folder's directory with the shown pixels, the user, the
 * position, the time text and the success chat line. The other holds F2 for 40 ticks.
 */
package com.lorvaria.scdiary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.scdiary.management.ScreenshotNote;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenshotKeyTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static File shown;

	@BeforeAll
	static void start() throws Exception {
		mc = Play.game(dir);
		shown = Play.png(dir.toFile(), "shown.png", 854, 480, 1);
		Play.act(mc, "show " + shown, "pos 10.5 70 -5.5", "time 30000");
	}

	@Test
	void f2SavesTheShownPictureWithPlayerPositionAndTime() throws Exception {
		ScreenshotFolder folder = ScreenshotManager.getInstance().selectedDiary;
		BufferedImage expected = ImageIO.read(shown);
		for (boolean framebuffers : new boolean[] { true, false }) {
			// Both capture paths must give the same pixels and note text.
			OpenGlHelper.framebuffers = framebuffers;
			int before = folder.screenshots.size();
			Play.act(mc, "key F2", "tick");
			assertEquals(before + 1, folder.screenshots.size());
			ScreenshotNote note = folder.screenshots.get(before);
			assertEquals(folder.getPath(), note.getFile().getParentFile());
			BufferedImage saved = ImageIO.read(note.getFile());
			for (int y = 0; y < 480; y++) {
				// Full alpha is OR-ed into the saved pixel before comparing, and the message names
				// the failing pixel.
				for (int x = 0; x < 854; x++) assertEquals(expected.getRGB(x, y), saved.getRGB(x, y) | 0xff000000, x + "," + y);
			}
			assertEquals("User: Player", note.toString(1));
			// 10.5 and -5.5 show as 10 and -5, so coordinates are cut toward zero rather than
			// floored.
			assertEquals("Position: (10, 70, -5)", note.toString(2));
			// A time of 30000 ticks is one 24000-tick day plus 6000 ticks; the hour shows as 12
			// and the minutes are not padded.
			assertEquals("Time: 1 days, 12:0 (6000 ticks)", note.toString(3));
			assertEquals("screenshot.success " + note.getFile().getName(), Play.chat(mc).get(Play.chat(mc).size() - 1));
		}
	}

	@Test
	void aHeldF2TakesAnotherEvery20Ticks() throws Exception {
		int before = ScreenshotManager.getInstance().selectedDiary.screenshots.size();
		Play.act(mc, "key F2 40");
		// Forty ticks of a held key yield two screenshots.
		assertEquals(before + 2, ScreenshotManager.getInstance().selectedDiary.screenshots.size());
	}
}
