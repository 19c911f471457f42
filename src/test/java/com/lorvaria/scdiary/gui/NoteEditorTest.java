/*
 * Tests the note editor opened from the folder screen. Setup takes three root screenshots at x 1,
 * 2 and 3. Before each test the screen is closed, the folder screen is opened on the root, and the
 * newest screenshot is clicked. Right moves to older screenshots and left to newer ones, stopping
 * at either end, and the tests wait ten ticks after each move before checking text. The texture
 * map's size shows how many textures the editor holds.
 */
package com.lorvaria.scdiary.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The note editor, opened by a click on the newest of three screenshots taken at x 1, 2 and 3. */
class NoteEditorTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static ScreenshotFolder folder;

	@BeforeAll
	static void start() throws Exception {
		mc = Play.game(dir);
		folder = ScreenshotManager.getInstance().theDiary;
		Play.act(mc, "pos 1 64 0", "key F2", "tick", "pos 2 64 0", "key F2", "tick", "pos 3 64 0", "key F2", "tick");
	}

	@BeforeEach
	void openEditor() throws Exception {
		mc.func_147108_a(null);
		Play.openOn(mc, folder);
		// The newest screenshot is drawn at the top left, so 50,20 hits it.
		Play.act(mc, "click 50 20", "tick 10");
		assertTrue(mc.field_71462_r instanceof GuiNoteEditor);
		assertTrue(Play.drawn("User: Player") && Play.drawn("Position: (3, 64, 0)") && Play.drawn("Time: "));
	}

	@Test
	void theArrowsGoToTheNeighboursAndStopAtBothEnds() throws Exception {
		Play.act(mc, "key LEFT", "tick 10");
		// Left from the newest screenshot stays on it.
		assertTrue(Play.drawn("Position: (3, 64, 0)"));
		Play.act(mc, "key RIGHT", "tick 10", "key RIGHT", "tick 10");
		// Two presses of Right from x 3 reach the oldest note, at x 1.
		assertTrue(Play.drawn("Position: (1, 64, 0)"));
		Play.act(mc, "key RIGHT", "tick 10");
		assertTrue(Play.drawn("Position: (1, 64, 0)"));
	}

	@Test
	void enterStoresTheMemoTypingHoldsTheArrowsAResizeKeepsTheTextAndEscapeDropsIt() throws Exception {
		// While typed text is pending, Right does not move the editor, and a resize keeps the
		// text.
		Play.act(mc, "type my trip", "key RIGHT", "tick 10", "resize", "key RIGHT", "tick 10");
		assertTrue(Play.drawn("Position: (3, 64, 0)"));
		Play.act(mc, "key RETURN", "tick 20");
		// screenshots keeps the oldest first, so the newest note is at index 2.
		assertEquals("my trip", folder.screenshots.get(2).getMemo());
		Play.act(mc, "key RIGHT", "tick 10");
		// After Enter stores the memo, Right moves to the next note again.
		assertTrue(Play.drawn("Position: (2, 64, 0)"));
		Play.act(mc, "type lost", "key ESCAPE");
		assertNull(mc.field_71462_r);
		// Escape closes the editor and drops unsaved text, leaving the memo empty.
		assertEquals("", folder.screenshots.get(1).getMemo());
	}

	@Test
	void aSecondEnterWithin20TicksCloses() throws Exception {
		// An Enter 20 ticks after the last one does not close; a second Enter with no tick between
		// them does.
		Play.act(mc, "key RETURN", "tick 20", "key RETURN");
		assertTrue(mc.field_71462_r instanceof GuiNoteEditor);
		Play.act(mc, "key RETURN");
		assertNull(mc.field_71462_r);
	}

	@Test
	void resizesAndSlidesKeepOneTextureAndClosingFreesIt() throws Exception {
		Map<?, ?> textures = mc.func_110434_K().textures;
		int held = textures.size();
		Play.act(mc, "resize", "resize", "key RIGHT", "key RIGHT", "tick 10");
		// Resizes and moves keep the texture count unchanged.
		assertEquals(held, textures.size());
		Play.act(mc, "key ESCAPE");
		// Closing the editor frees exactly one texture.
		assertEquals(held - 1, textures.size());
	}
}
