/*
 * Tests GuiScreenshotDiary, the screen with both the folder tree and the screenshot list. A folder
 * "box" with one screenshot is created under the root, and then one screenshot is taken in the
 * root. Clicks check that a tree row shows its folder's screenshots, that the toggle at 16,215
 * switches to the list, that a folder click there enters it, and that a screenshot click opens the
 * note editor.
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

/** GuiScreenshotDiary, which nothing in the mod opens: its toggle button is at 8,209. */
class CombinedScreenTest {
	@TempDir
	static Path dir;

	@Test
	void theToggleSwitchesBetweenTheTreeAndTheListAndBothOpenFoldersAndScreenshots() throws Exception {
		Minecraft mc = Play.game(dir);
		ScreenshotFolder root = ScreenshotManager.getInstance().theDiary;
		ScreenshotFolder box = Play.folder(mc, root, "box", 1);
		ScreenshotManager.getInstance().selectedDiary = root;
		Play.act(mc, "tick", "key F2");
		String inBox = box.screenshots.get(0).getPath(), inRoot = root.screenshots.get(0).getPath();
		mc.func_147108_a(new GuiScreenshotDiary());
		Play.act(mc, "tick 10", "click 380 20");
		assertTrue(Play.drawn(inBox) && Play.drawn("\"box\""));
		// While the tree is shown, no folder icon is drawn.
		assertFalse(Play.drawn("folder.png"));
		Play.act(mc, "click 16 215");
		assertTrue(Play.drawn("folder.png") && Play.drawn(inRoot));
		Play.act(mc, "click 50 80");
		assertTrue(Play.drawn(inBox));
		assertFalse(Play.drawn(inRoot));
		Play.act(mc, "click 50 20");
		assertTrue(mc.field_71462_r instanceof GuiNoteEditor);
	}
}
