/*
 * Starts the game once over a prepared folder and checks that loading keeps the real picture,
 * skips a .png that is no picture and refuses the save file's contents. It also checks that an
 * export blocked by a plain file ends in a chat message. The last test runs a separate game
 * process with a scripted session on standard input, then reads the folder afresh to see what was
 * saved at exit.
 */
package com.lorvaria.scdiary.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.ScreenshotDiary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiaryKeptTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static ScreenshotFolder root;

	/** Before the start: a picture, a .png that isn't one, a .sav holding a Date, and a plain file where exports go. */
	@BeforeAll
	static void start() throws Exception {
		File screenshots = new File(dir.toFile(), "screenshots");
		File real = Play.png(screenshots, "real.png", 80, 45, 1);
		Files.write(new File(screenshots, "broken.png").toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
		// The note names real.png with user Smuggler and memo smuggled; since the save must be
		// refused, the tests expect an empty user and memo instead.
		ObjectOutputStream sav = new ObjectOutputStream(new FileOutputStream(new File(screenshots, "screenshotdiary.sav")));
		sav.writeObject(new Date());
		sav.writeObject(new ScreenshotNoteSerializable(real, "Smuggler", 1, 2, 3, 4, "smuggled"));
		sav.close();
		Files.write(new File(dir.toFile(), "screenshot_diary").toPath(), new byte[0]);
		mc = Play.game(dir);
		root = ScreenshotManager.getInstance().theDiary;
	}

	@Test
	void aPngThatIsNoPictureIsSkippedAndTheGameStarts() {
		assertEquals(1, root.screenshots.size());
		assertEquals("real.png", root.screenshots.get(0).getFile().getName());
	}

	@Test
	void aSaveHoldingAForeignClassIsRefusedAndThePictureLoadsWithoutIt() {
		assertEquals("User: ", root.screenshots.get(0).toString(1));
		assertEquals("", root.screenshots.get(0).getMemo());
	}

	@Test
	void aFailedExportIsToldInChat() throws Exception {
		Play.act(mc, "chat /scd");
		String line = Play.chat(mc).get(Play.chat(mc).size() - 1);
		assertTrue(line.startsWith("screenshot.exception.export "), line);
	}

	@Test
	void memosAndMetadataAreSavedWhenTheGameClosesAndLoadedAtTheNextStart(@TempDir Path gameDir) throws Exception {
		Play.png(new File(gameDir.toFile(), "screenshots/trip"), "inner.png", 160, 90, 2);
		String session = "pos 10 70 -5\ntime 30000\nkey F2\nkey F10\nkey F10\ntick 10\n"
				+ "click 50 80\nclick 50 20\ntype in the trip\nkey RETURN\nquit\n";
		// The child JVM uses this test's class path and runs Main headless with the mod class and
		// the game folder, its output and errors going to log.txt.
		Process game = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-cp",
				System.getProperty("java.class.path"), Main.class.getName(), ScreenshotDiary.class.getName(), gameDir.toString())
				.redirectErrorStream(true).redirectOutput(new File(gameDir.toFile(), "log.txt")).start();
		game.getOutputStream().write(session.getBytes(StandardCharsets.UTF_8));
		game.getOutputStream().close();
		assertEquals(0, game.waitFor());
		// A new root folder over the same directory reloads what the game saved.
		ScreenshotFolder loaded = new ScreenshotFolder(new File(gameDir.toFile(), "screenshots"), null);
		loaded.loadScreenshots();
		ScreenshotNote shot = loaded.screenshots.get(0);
		// Time 30000 is day 1 with 6000 ticks left over, shown as 12:0.
		assertEquals("User: Player\nPosition: (10, 70, -5)\nTime: 1 days, 12:0 (6000 ticks)\n\n", shot.toString());
		assertEquals("in the trip", loaded.diaries.get(0).screenshots.get(0).getMemo());
	}
}
