package com.lorvaria.util;

import com.lorvaria.scdiary.management.ScreenshotNote;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Writes screenshot notes to a Word document.
 */
public class WordUtil {
	/** The text width of a page in points: 6.5 inches, a Letter page less 1-inch margins. */
	private static final int PAGE_WIDTH = 468;

	/**
	 * Writes one document holding, for each note in list order, its picture at page width, then
	 * its user, position, time and memo.
	 * @param directory Created if absent
	 * @param fileName null for a free timestamped name ending .docx
	 */
	public static void createWord(List<ScreenshotNote> notes, File directory, String fileName) throws Exception {
		if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("Couldn't create " + directory);
		if (fileName == null) fileName = FileUtil.getTimestampedFileNameForDirectory(directory, ".docx");

		XWPFDocument document = new XWPFDocument();
		try {
			for (ScreenshotNote note : notes) {
				BufferedImage image = ImageIO.read(note.getFile());
				XWPFRun run = document.createParagraph().createRun();
				InputStream picture = new FileInputStream(note.getFile());
				try {
					run.addPicture(picture, XWPFDocument.PICTURE_TYPE_PNG, note.getFile().getName(), Units.toEMU(PAGE_WIDTH),
							Units.toEMU((double) PAGE_WIDTH * image.getHeight() / image.getWidth()));
				} finally {
					picture.close();
				}
				for (int part = 1; part <= 4; part++) {
					document.createParagraph().createRun().setText(note.toString(part));
				}
			}
			OutputStream out = new FileOutputStream(new File(directory, fileName));
			try {
				document.write(out);
			} finally {
				out.close();
			}
		} finally {
			document.close();
		}
	}
}
