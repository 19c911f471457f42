/*
 * Tests the folder screen on one shared game. Each test builds its own uniquely named folders
 * under the root through Play.folder, opens the screen on one of them with two presses of F10, and
 * clicks the buttons listed above at y 214. Before each test the screen is closed and the preview
 * overlay is set closed, so that the next F10 pair opens the folder screen again and does not act
 * on a preview still shown from the previous test.
 */
package com.lorvaria.scdiary.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.ScreenshotDiary;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The folder screen at 427x240: its buttons at y 206, toggle x 8, back 32, create 56, delete 80, select 104. */
class FolderScreenTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static ScreenshotFolder root;

	@BeforeAll
	static void start() throws Exception {
		mc = Play.game(dir);
		root = ScreenshotManager.getInstance().theDiary;
	}

	@BeforeEach
	void closeScreen() {
		mc.func_147108_a(null);
		ScreenshotDiary.instance.getOverlay().setOpened(false);
	}

	static ScreenshotFolder folder(ScreenshotFolder parent, String name, int shots) throws Exception {
		return Play.folder(mc, parent, name, shots);
	}

	static void openOn(ScreenshotFolder folder) throws Exception {
		Play.openOn(mc, folder);
		assertTrue(mc.field_71462_r instanceof GuiScreenshotDiaryFolder);
	}

	@Test
	void aFolderClickShowsItAndBackEscapeAndF10StepOutAndClose() throws Exception {
		ScreenshotFolder nav = folder(root, "nav", 0);
		ScreenshotFolder inner = folder(nav, "inner", 1);
		openOn(nav);
		assertTrue(Play.drawn("\"inner\""));
		// The first row is the folder inner, so this click enters it.
		Play.act(mc, "click 50 30");
		assertTrue(Play.drawn(inner.screenshots.get(0).getPath()));
		// Back returns to the parent, which lists inner again.
		Play.act(mc, "click 40 214");
		assertTrue(Play.drawn("\"inner\""));
		Play.act(mc, "key ESCAPE");
		assertTrue(Play.drawn("\"nav\""));
		// Escape steps out one level at a time; at the root it closes the screen.
		Play.act(mc, "key ESCAPE");
		assertNull(mc.field_71462_r);
		openOn(nav);
		// F10 closes the screen from any depth.
		Play.act(mc, "key F10");
		assertNull(mc.field_71462_r);
	}

	@Test
	void theNameTyperCreatesFoldersInTheShownFolder() throws Exception {
		ScreenshotFolder make = folder(root, "make", 0);
		openOn(make);
		// A second folder named "trip" gets a trailing underscore instead of failing.
		Play.act(mc, "click 64 214", "type trip", "key RETURN", "click 64 214", "type trip", "key RETURN");
		assertTrue(new File(make.getPath(), "trip").isDirectory());
		assertTrue(new File(make.getPath(), "trip_").isDirectory());
		assertTrue(Play.drawn("\"trip_\""));
		// Return with an empty name makes a folder named by date and time, in the form
		// yyyy-MM-dd_HH.mm.ss.
		Play.act(mc, "click 64 214", "key RETURN");
		assertEquals(3, make.diaries.size());
		assertTrue(make.diaries.get(2).getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d"));
		Play.act(mc, "click 64 214", "type nope", "key ESCAPE", "click 64 214", "type nope", "click 258 113");
		// Neither the Escape nor the click at 258,113 creates a folder, so the directory still
		// holds three entries.
		assertEquals(3, make.getPath().list().length);
		assertTrue(mc.field_71462_r instanceof GuiScreenshotDiaryFolder);
	}

	@Test
	void deleteFolderRemovesTheShownFolderAndKeepsTheRoot() throws Exception {
		folder(root, "sibling", 0);
		ScreenshotFolder doomed = folder(root, "doomed", 1);
		folder(doomed, "child", 1);
		openOn(doomed);
		// Delete removes the shown folder along with its child and screenshot, then shows the
		// parent.
		Play.act(mc, "click 88 214");
		assertFalse(doomed.getPath().exists());
		assertFalse(root.diaries.contains(doomed));
		assertTrue(Play.drawn("\"sibling\""));
		// Delete on the root leaves its directory in place.
		Play.act(mc, "click 88 214");
		assertTrue(root.getPath().isDirectory());
		assertTrue(Play.drawn("\"sibling\""));
	}

	@Test
	void selectFolderMakesF2SaveThere() throws Exception {
		ScreenshotFolder outer = folder(root, "outer", 0);
		ScreenshotFolder chosen = folder(outer, "chosen", 0);
		openOn(outer);
		// The click enters chosen, select makes it the F2 target, and F10 closes the screen before
		// F2 saves there.
		Play.act(mc, "click 50 30", "click 112 214", "key F10", "key F2");
		assertEquals(1, chosen.screenshots.size());
		// The folder holds just the one new file.
		assertEquals(1, chosen.getPath().list().length);
	}

	@Test
	void anEntrysDeleteButtonDeletesItsScreenshot() throws Exception {
		ScreenshotFolder shots = folder(root, "shots", 2);
		File newest = shots.screenshots.get(1).getFile();
		openOn(shots);
		// The list draws the newest screenshot first, so its delete button is at 95,2.
		Play.act(mc, "click 95 2");
		assertFalse(newest.exists());
		assertEquals(1, shots.screenshots.size());
		assertFalse(Play.drawn(newest.getPath()));
	}

	@Test
	void aClickBesideTheOpenTyperReachesNothing() throws Exception {
		ScreenshotFolder guarded = folder(root, "guarded", 1);
		openOn(guarded);
		// While the name typer is open, clicks on an entry's delete button and on a folder row do
		// nothing.
		Play.act(mc, "click 64 214", "click 95 2", "click 50 30");
		assertTrue(guarded.screenshots.get(0).getFile().exists());
		assertTrue(mc.field_71462_r instanceof GuiScreenshotDiaryFolder);
	}
}
