/*
 * Tests the tree screen reached through the folder screen's toggle. A folder alpha holding four
 * screenshots and an empty folder deep is created under the root. Every click at 380,20 lands on
 * alpha's row, the second 15-high row below the root. Clicks in quick succession count as double
 * clicks, while one after five ticks counts as single.
 */
package com.lorvaria.scdiary.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tree screen: rows 15 high at x 347 to 427, the root first. */
class TreeScreenTest {
	@TempDir
	static Path dir;

	@Test
	void aRowClickShowsItsFolderADoubleClickOpensOrClosesItAndAClickTheListTakesGoesNoFurther() throws Exception {
		Minecraft mc = Play.game(dir);
		ScreenshotFolder root = ScreenshotManager.getInstance().theDiary;
		ScreenshotFolder alpha = Play.folder(mc, root, "alpha", 4);
		Play.folder(mc, alpha, "deep", 0);
		Play.openOn(mc, root);
		Play.act(mc, "click 16 214");
		assertTrue(mc.field_71462_r instanceof GuiScreenshotDiaryTree);
		assertFalse(Play.drawn(alpha.screenshots.get(0).getPath()));
		Play.act(mc, "click 380 20");
		// A single click shows alpha's screenshots without expanding it.
		assertTrue(Play.drawn(alpha.screenshots.get(0).getPath()));
		assertFalse(Play.drawn("\"deep\""));
		Play.act(mc, "click 380 20");
		// A second immediate click is a double click and expands alpha.
		assertTrue(Play.drawn("\"deep\""));
		Play.act(mc, "tick 5", "click 380 20");
		// After five ticks the click is single again, so alpha stays expanded.
		assertTrue(Play.drawn("\"deep\""));
		Play.act(mc, "click 380 20");
		assertFalse(Play.drawn("\"deep\""));
		// alpha's fourth screenshot lies over the delete button: the click is the screenshot's alone.
		Play.act(mc, "click 64 214");
		assertTrue(mc.field_71462_r instanceof GuiNoteEditor);
		// The delete button did not fire: alpha is still listed and on disk.
		assertTrue(root.diaries.contains(alpha) && alpha.getPath().exists());
	}
}
