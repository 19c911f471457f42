/*
 * Checks that a timestamped name that is already taken gets _2 and then _3.
 */
package com.lorvaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {
	@TempDir
	Path dir;

	@Test
	void aTakenNameGetsTwoThenThree() throws Exception {
		String first, second, third;
		// If the second ticks over mid-run, the third name gets a new stamp and fails the loop
		// test, so the folder is emptied and all three names are made again.
		do {
			for (File file : dir.toFile().listFiles()) file.delete();
			first = FileUtil.getTimestampedFileNameForDirectory(dir.toFile(), ".png");
			new File(dir.toFile(), first).createNewFile();
			second = FileUtil.getTimestampedFileNameForDirectory(dir.toFile(), ".png");
			new File(dir.toFile(), second).createNewFile();
			third = FileUtil.getTimestampedFileNameForDirectory(dir.toFile(), ".png");
		} while (!third.startsWith(first.replace(".png", "")));
		// Expected form: four digits, dash, two, dash, two, underscore, then three two-digit
		// groups split by dots.
		assertTrue(first.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d\\.png"), first);
		assertEquals(first.replace(".png", "_2.png"), second);
		assertEquals(first.replace(".png", "_3.png"), third);
	}
}
