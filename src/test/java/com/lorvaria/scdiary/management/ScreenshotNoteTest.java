/*
 * Checks the position and time lines of ScreenshotNote.toString, and that renaming or moving a
 * note takes its file along on disk.
 */
package com.lorvaria.scdiary.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenshotNoteTest {
	static ScreenshotNote at(double x, double y, double z, long tick) {
		return new ScreenshotNote(null, new File("a.png"), "Steve", x, y, z, tick);
	}

	@Test
	void thePositionIsCutToWholeBlocks() {
		// Cut toward zero: 10.9 gives 10 and -5.7 gives -5.
		assertEquals("Position: (10, 70, -5)", at(10.9, 70, -5.7, 0).toString(2));
	}

	@Test
	void theTimeCountsDaysHoursFromSixMinutesAndTicks() {
		assertEquals("Time: 0 days, 6:0 (0 ticks)", at(0, 0, 0, 0).toString(3));
		assertEquals("Time: 1 days, 12:0 (6000 ticks)", at(0, 0, 0, 30000).toString(3));
		// 18000 reaches 6 + 18 = 24 hours, which wraps to 0:0.
		assertEquals("Time: 0 days, 0:0 (18000 ticks)", at(0, 0, 0, 18000).toString(3));
		// Days are 24000 ticks and hours start at 6: 41250 is day 1 plus 17250, so 6 + 17 = 23
		// hours, and the 250 ticks left make 15 minutes.
		assertEquals("Time: 1 days, 23:15 (17250 ticks)", at(0, 0, 0, 41250).toString(3));
	}

	@Test
	void aRenamedOrMovedNoteKeepsToItsFile(@TempDir Path dir) throws Exception {
		File other = new File(dir.toFile(), "other");
		other.mkdir();
		File file = new File(dir.toFile(), "a.png");
		file.createNewFile();
		ScreenshotNote note = new ScreenshotNote(null, file);
		note.setFileName("b.png");
		assertTrue(note.getFile().exists());
		note.setFileFolder(other);
		assertEquals(new File(other, "b.png"), note.getFile());
		assertTrue(note.getFile().exists());
	}
}
