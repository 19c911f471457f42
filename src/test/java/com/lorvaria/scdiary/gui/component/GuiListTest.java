/*
 * Tests GuiList's layout, slider and hit testing on lists built directly from a folder, without a
 * running game. Each entry is a 400-wide picture drawn 100 wide, so a height of 225 becomes 56.
 * Entries are found in the drawn frame by file name and top-left corner.
 */
package com.lorvaria.scdiary.gui.component;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.gui.TreeViewListGetter;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotNote;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

/** Nine 100x56 entries, n0 the oldest, in a 200-wide list on a 240-high screen: columns of four. */
class GuiListTest {
	@TempDir
	Path dir;
	Minecraft mc;
	GuiList list;

	@BeforeEach
	void build() {
		mc = new Minecraft(dir.toFile(), 854, 480);
		ScreenshotFolder folder = new ScreenshotFolder(dir.toFile(), null);
		// Notes are added oldest first, n0 to n8, each with a different picture.
		for (int i = 0; i < 9; i++) folder.screenshots.add(new ScreenshotNote(Play.picture(400, 225, i), new File(dir.toFile(), "n" + i + ".png")));
		list = new GuiList(mc, new TreeViewListGetter(folder), 100, 240, 0, 240, 0, 200, 240);
		draw();
	}

	void draw() {
		GL11.newFrame();
		list.drawScreen(0, 0, 0);
	}

	/** Whether the entry for note n was drawn with its top left corner at x,y. */
	boolean drawnAt(int n, int x, int y) {
		// Matching the line's ending pins the check to the exact corner.
		return GL11.lastFrame.stream().anyMatch(line -> line.contains("/n" + n + ".png_") && line.endsWith(" " + x + "," + y));
	}

	void slideTo(int x) {
		// A press and release at x on the bottom row of the 240-high list moves the slider.
		list.mousePressed(x, 235, 0);
		list.mouseReleased(x, 235, 0);
		draw();
	}

	@Test
	void entriesRunNewestFirstAndAColumnEndsBeforeTheNextWouldPassTheHeight() {
		// Four 56-high entries fill 224 of 240 and a fifth would reach 280, so the columns run n8
		// to n5, then n4 to n1, then n0 alone.
		assertTrue(drawnAt(8, 0, 0) && drawnAt(7, 0, 56) && drawnAt(5, 0, 168));
		assertTrue(drawnAt(4, 100, 0) && drawnAt(1, 100, 168));
		assertTrue(drawnAt(0, 200, 0));
	}

	@Test
	void anEntryTallerThanTheListStandsAloneInItsColumn() {
		ScreenshotFolder folder = new ScreenshotFolder(dir.toFile(), null);
		folder.screenshots.add(new ScreenshotNote(Play.picture(400, 1200, 0), new File(dir.toFile(), "n0.png")));
		folder.screenshots.add(new ScreenshotNote(Play.picture(400, 225, 1), new File(dir.toFile(), "n1.png")));
		// The 1200-high picture is drawn 300 high, more than 240; the timeout fails the test
		// rather than letting it hang if the layout never places this entry.
		list = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new GuiList(mc, new TreeViewListGetter(folder), 100, 240, 0, 240, 0, 200, 240));
		draw();
		// n1, the newest, comes first, and the tall n0 takes the next column alone.
		assertTrue(drawnAt(1, 0, 0) && drawnAt(0, 100, 0));
	}

	@Test
	void theSliderOffsetsTheColumnsByWhatDoesNotFit() {
		slideTo(100);
		// Three 100-wide columns make 300 in a width of 200, so 100 does not fit; at slider x 100
		// half of it, 50, is shifted off, and at 196 all of it.
		assertTrue(drawnAt(8, -50, 0) && drawnAt(4, 50, 0));
		slideTo(196);
		assertTrue(drawnAt(4, 0, 0) && drawnAt(0, 100, 0));
	}

	@Test
	void aPointHitsTheEntryDrawnThere() {
		slideTo(196);
		// After the full slide, n4 heads the first column, so 50,60 falls in its second entry, n3.
		GuiList.ScreenshotListEntry entry = list.getEntryOn(50, 60);
		GL11.newFrame();
		entry.drawEntry(0, Tessellator.field_78398_a, 0, 0);
		assertTrue(drawnAt(3, 0, 56));
		// The fourth entry ends at 224, so a point at y 230 hits no entry.
		assertNull(list.getEntryOn(50, 230));
	}
}
