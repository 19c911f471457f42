/*
 * Tests the F10 preview overlay and the Word export command against one shared game. Setup takes
 * two root screenshots at different positions and times, creates the subfolder "sub", selects it
 * and takes a third there. The preview test checks that only the selected folder's pictures are
 * drawn, that they disappear one tick after the 98 it waits, that a later F10 reopens them without
 * loading new textures, and that a further F10 opens the folder screen. The export test checks the
 * layout of each written document.
 */
package com.lorvaria.scdiary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.gui.GuiScreenshotDiaryFolder;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.scdiary.management.ScreenshotNote;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PreviewAndExportTest {
	@TempDir
	static Path dir;
	static Minecraft mc;
	static ScreenshotFolder root, sub;

	@BeforeAll
	static void start() throws Exception {
		mc = Play.game(dir);
		root = ScreenshotManager.getInstance().theDiary;
		Play.act(mc, "pos 1 64 0", "key F2", "tick", "pos 2 64 0", "time 1000", "key F2", "tick");
		root.createFolder("sub");
		// The root had no subfolders before, so the new one is at index 0.
		sub = root.diaries.get(0);
		ScreenshotManager.getInstance().selectedDiary = sub;
		Play.act(mc, "key F2", "tick");
	}

	@Test
	void f10ShowsTheSelectedFoldersPreviewsHidesThemAfter100TicksReopensThemAndOpensTheFolderScreen() throws Exception {
		Play.act(mc, "key F10");
		assertTrue(Play.drawn(sub.screenshots.get(0).getPath()));
		// Pictures are matched by file path, so a root picture being absent shows the overlay
		// draws the selected folder only.
		assertFalse(Play.drawn(root.screenshots.get(0).getPath()));
		Play.act(mc, "tick 98");
		assertTrue(Play.drawn(sub.screenshots.get(0).getPath()));
		Play.act(mc, "tick");
		assertFalse(Play.drawn("dynamic/"));
		int textures = mc.func_110434_K().textures.size();
		Play.act(mc, "key F10");
		// Reopening reuses the textures loaded the first time, so the texture map keeps its size.
		assertEquals(textures, mc.func_110434_K().textures.size());
		Play.act(mc, "key F10");
		assertTrue(mc.field_71462_r instanceof GuiScreenshotDiaryFolder);
	}

	@Test
	void scdAndScreenshotdiaryWriteTheDiaryToWord() throws Exception {
		// The second root screenshot gets a memo so that one exported note has a non-empty memo
		// line.
		root.screenshots.get(1).setMemo("a memo");
		Play.act(mc, "chat /scd", "chat /screenshotdiary");
		File[] documents = new File(dir.toFile(), "screenshot_diary").listFiles();
		// Each of the two command names writes its own document, so the directory holds two.
		assertEquals(2, documents.length);
		for (File document : documents) {
			XWPFDocument word = new XWPFDocument(new FileInputStream(document));
			List<XWPFParagraph> paragraphs = word.getParagraphs();
			// Each note becomes five paragraphs, one holding the picture and then four text parts;
			// the count covers only root's notes, so sub's screenshot is not exported.
			assertEquals(5 * root.screenshots.size(), paragraphs.size());
			for (int i = 0; i < root.screenshots.size(); i++) {
				ScreenshotNote note = root.screenshots.get(i);
				List<XWPFPicture> pictures = paragraphs.get(5 * i).getRuns().get(0).getEmbeddedPictures();
				// The embedded bytes equal the PNG file's bytes, so the picture is stored without
				// re-encoding.
				assertArrayEquals(Files.readAllBytes(note.getFile().toPath()), pictures.get(0).getPictureData().getData());
				for (int part = 1; part <= 4; part++) assertEquals(note.toString(part), paragraphs.get(5 * i + part).getText());
			}
			word.close();
		}
	}
}
