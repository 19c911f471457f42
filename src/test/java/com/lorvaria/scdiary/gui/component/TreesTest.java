/*
 * Clicks rows of GuiTree and GuiScreenshotTree by drawing each tree once with the left button down
 * and once with it up. It reads the selected row back from the first untextured quad of the last
 * GL11 frame. The folders are built once under the manager's root and shared by all tests, while
 * each test makes its own tree and catches clicks in a static field. No tick runs, so two clicks
 * on one row count as a double click, which opens or closes A.
 */
package com.lorvaria.scdiary.gui.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.gui.GuiScreenshotTree;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.scdiary.management.ScreenshotNote;

import cpw.mods.fml.client.GuiScrollingList;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/** The root holds A (holding A1 and A2) and B, each with one screenshot; rows are 15 high at x 347 to 427. */
class TreesTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static ScreenshotFolder root, a, a2, b;
	static GuiTree.GuiScreenshotViewElement clicked;

	@BeforeAll
	static void folders() {
		mc = new Minecraft(dir.toFile(), 854, 480);
		root = ScreenshotManager.getInstance().theDiary;
		a = add(root, "A");
		add(a, "A1");
		a2 = add(a, "A2");
		b = add(root, "B");
	}

	static ScreenshotFolder add(ScreenshotFolder parent, String name) {
		parent.createFolder(name);
		// The new folder is taken as the last entry of diaries, which holds only if createFolder
		// appends it there.
		ScreenshotFolder folder = parent.diaries.get(parent.diaries.size() - 1);
		folder.screenshots.add(new ScreenshotNote(Play.picture(400, 225, 1), new File(folder.getPath(), name + ".png")));
		return folder;
	}

	static void click(GuiScrollingList tree, int row) {
		Mouse.setButtonDown(0, true);
		// Row 2 is pressed at y 35, inside its span of 30 to 44.
		draw(tree, row * 15 + 5);
		Mouse.setButtonDown(0, false);
		draw(tree, row * 15 + 5);
	}

	static void draw(GuiScrollingList tree, int mouseY) {
		GL11.newFrame();
		tree.drawScreen(380, mouseY, 0);
	}

	/** The top of the highlighted row. */
	static int highlighted() {
		String quad = GL11.lastFrame.stream().filter(line -> line.startsWith("quad untextured")).findFirst().get();
		// In a line such as quad untextured 347,60 ... the third token is x,y, so this yields 60.
		return Integer.parseInt(quad.split(" ")[2].split(",")[1]);
	}

	@Test
	void guiTreeRowsFollowOpenedAndClosedFolders() {
		GuiTree tree = new GuiTree(mc, element -> clicked = element, 427, 240);
		click(tree, 2);
		assertEquals(b, clicked.getFolder());
		// The second click falls in the double-click window and opens A, so A1 and A2 take rows 2
		// and 3 and B moves to row 4.
		click(tree, 1);
		click(tree, 1);
		click(tree, 3);
		assertEquals(a2, clicked.getFolder());
		click(tree, 4);
		assertEquals(b, clicked.getFolder());
		assertEquals(60, highlighted());
		click(tree, 1);
		click(tree, 1);
		click(tree, 2);
		assertEquals(b, clicked.getFolder());
	}

	@Test
	void guiTreeOpenFolderOpensItsPathAndSelectsItsRow() {
		GuiTree tree = new GuiTree(mc, element -> clicked = element, 427, 240);
		tree.openFolder(a2);
		draw(tree, 300);
		assertEquals(45, highlighted());
		assertTrue(Play.drawn("\"A1\""));
		tree.refreshGui();
		tree.openFolder(b);
		draw(tree, 300);
		assertEquals(30, highlighted());
		assertFalse(Play.drawn("\"A1\""));
	}

	@Test
	void guiScreenshotTreeRowsShowTheirFoldersScreenshots() {
		GuiScreenshotTree tree = new GuiScreenshotTree(mc, 427, 240);
		click(tree, 2);
		assertTrue(Play.drawn("/B.png_"));
		click(tree, 1);
		click(tree, 1);
		click(tree, 3);
		assertTrue(Play.drawn("/A2.png_"));
		click(tree, 1);
		click(tree, 1);
		click(tree, 2);
		assertTrue(Play.drawn("/B.png_"));
	}
}
