package com.lorvaria.scdiary.management;

import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.ScreenshotDiary;
import com.lorvaria.scdiary.gui.IViewableEntry;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.util.FileUtil;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * An ScreenshotFolder class. Folder can have many screenshots and folders.
 */
public class ScreenshotFolder implements IViewableEntry {
	private static ResourceLocation texture = new ResourceLocation(ScrReferences.MODID, "textures/gui/folder.png");

	/** Absolute path of the folder */
	private File path;
	/** List of all screenshots in the folder as an ArrayList */
	public ArrayList<ScreenshotNote> screenshots;
	/** List of all folders in the folder as an ArrayList */
	public ArrayList<ScreenshotFolder> diaries;
	/** Parent folder must be a folder with the ScreenshotFolder type */
	public ScreenshotFolder parent;

	/**
	 * Regular constructor to create ScreenshotFolder
	 * @param path Absolute path of new folder
	 * @param parent Parent folder of new folder
	 */
	public ScreenshotFolder(final File path, final ScreenshotFolder parent) {
		this.path = path;
		screenshots = new ArrayList<ScreenshotNote>();
		diaries = new ArrayList<ScreenshotFolder>();
		this.parent = parent;
	}

	/**
	 * @return Name of the folder
	 */
	public String getName() {
		return path.getName();
	}

	@Override
	public String getDisplayName() {
		return this.getName();
	}

	/**
	 * Creates new folder inside a folder
	 * @param name New name of folder
	 */
	public void createFolder(String name) {
		//If the name is empty, name the folder with the current time
		if (name.isEmpty()) name = FileUtil.getTimestampedFileNameForDirectory(this.path, "");

		// A taken name gets underscores until it is free: "trip" becomes "trip_", then "trip__".
		File newPath;
		for (newPath = new File(this.path, name); newPath.exists(); newPath = new File(this.path, name)) {
			//If the inputed name caught the overlapped problem, add _
			name = name + "_";
		}
		//Create the new folder
		newPath.mkdir();
		// The child is linked and listed at once, without reloading from disk.
		final ScreenshotFolder newFolder = new ScreenshotFolder(newPath, this);
		this.diaries.add(newFolder);
	}

	/**
	 * Saves the screenshot. Also, this recursively run on child folders.
	 */
	public void saveScreenshots() {
		// Each folder has its own save file holding only its direct screenshots. It is overwritten
		// on every save.
		final File saveFile = new File(this.path, "screenshotdiary.sav");

		//Save file
		try {
			final FileOutputStream outputStream = new FileOutputStream(saveFile);
			final ObjectOutputStream objOutput = new ObjectOutputStream(outputStream);

			// Only metadata is written, one object per note. The images stay in the png files.
			for (final ScreenshotNote note : this.screenshots) {
				objOutput.writeObject(note.toSerializableObject());
				ScreenshotDiary.logger.info("Save File " + note.getPath());
			}
			outputStream.close();
			objOutput.close();
		} catch (final FileNotFoundException e) {
			ScreenshotDiary.logger.error("Couldn't save " + e.getMessage());
		} catch (final IOException e) {
			e.printStackTrace();
		}

		//Save child folders
		for (final ScreenshotFolder diary : this.diaries) {
			diary.saveScreenshots();
		}
	}

	/**
	 * Loads screenshots in the folder and in the child folders recursively.
	 */
	public void loadScreenshots() {
		final HashMap<String, ScreenshotNoteSerializable> map = new HashMap<String, ScreenshotNoteSerializable>();

		//Read the save file
		final File loadFile = new File(this.path, "screenshotdiary.sav");
		try (final FileInputStream inputStream = new FileInputStream(loadFile);
			final ObjectInputStream objStream = new ObjectInputStream(inputStream) {
				@Override
				protected Class<?> resolveClass(final ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					final String className = desc.getName();
					// Only the note class and its File field may be deserialised. Any other class
					// in the file aborts the read with an exception.
					if (!className.equals(ScreenshotNoteSerializable.class.getName()) && !className.equals(File.class.getName())) {
						throw new InvalidClassException(className, "Unexpected class in save file");
					}
					return super.resolveClass(desc);
				}
			}) {

			ScreenshotNoteSerializable iteration;
			// The stream ends with an EOFException, which the silent IOException catch below
			// absorbs after both streams are closed. Notes read before that point stay in the map.
			while ((iteration = (ScreenshotNoteSerializable)objStream.readObject()) != null) {
				// Keyed by file name only, so entries match png files in this folder whatever
				// directory was stored.
				map.put(iteration.path.getName(), iteration);
			}
		} catch (final FileNotFoundException e1) {
			ScreenshotDiary.logger.warn("Save file is not found.");
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {

		}

		// Appends to the existing lists without clearing them, so each instance should be loaded
		// once. Subfolders load recursively.
		for (final File file : this.path.listFiles()) {
			if (file.isDirectory()) {
				final ScreenshotFolder diary = new ScreenshotFolder(file, this);
				this.diaries.add(diary);
				diary.loadScreenshots();
			} else if (file.getName().endsWith(".png")) {
				try {
					BufferedImage bufferedimage;

					bufferedimage = ImageIO.read(file);
					if (bufferedimage == null) throw new IOException(file.getName() + " is not an image");

					final float res = ScreenshotNote.PREVIEW_RESOLUTION;
					// The preview is res*100 pixels wide and keeps the aspect ratio. With res 4, a
					// 1920x1080 image becomes 400x225.
					final float aspectRatio = (float)bufferedimage.getHeight()/bufferedimage.getWidth();
					final Image tmp = bufferedimage.getScaledInstance((int)(res*100), (int)(res*100*aspectRatio), Image.SCALE_SMOOTH);
					bufferedimage = new BufferedImage((int)(res*100), (int)(res*100*aspectRatio), BufferedImage.TYPE_INT_ARGB);

					final Graphics2D g2d = bufferedimage.createGraphics();

					g2d.drawImage(tmp, 0, 0, null);
					g2d.dispose();

					final ScreenshotNote note = new ScreenshotNote(bufferedimage, file);
					this.screenshots.add(note);

					//Load user data
					if (map.containsKey(file.getName())) {
						note.fromSerializableObject(map.get(file.getName()));
					}
					ScreenshotDiary.logger.info("File " + file.getName() + " is loaded.");
				} catch (final IOException e) {
					//If the file is not an image, just skip it.
					ScreenshotDiary.logger.warn("File " + file.getName() + " is invalid.");
				}
			}//else: Just skip the file
		}
	}

	/**
	 * Delete itself and all child folders and saved screenshots under this folder.
	 */
	private void deleteFolder() {
		//Recursively delete child folders
		for (final ScreenshotFolder diary : this.diaries) {
			// Children are emptied first, so their directories are gone before this one is
			// deleted.
			diary.deleteFolder();
		}

		this.diaries.clear();

		//Delete all screenshot files
		for (int i = 0; i < this.screenshots.size(); i++) {
			this.deleteScreenshot(i);
		}

		this.screenshots.clear();

		//Run check
		for (final File file : this.path.listFiles()) {
			file.delete();
		}

		this.path.delete();
	}

	/**
	 * Delete a folder from the folder list. In other word, the child folder of the selected folder will be deleted.
	 * @param folder A folder to delete
	 */
	public void deleteFolder(final ScreenshotFolder folder) {
		// Unlinked before the disk deletion, so the entry leaves the list even if some files
		// remain.
		this.diaries.remove(folder);
		folder.deleteFolder();
	}

	/**
	 * Delete a screenshot from the screenshot list
	 * @param index Index of a screenshot your selected
	 */
	public void deleteScreenshot(final int index) {
		final ScreenshotNote note = this.screenshots.get(index);
		// Removed from the list only if the file is gone, which keeps the list in step with the
		// disk.
		if (note.getFile().delete()) this.screenshots.remove(index);
		else ScreenshotDiary.logger.warn("failed to delete "+note.getPath());
	}

	/**
	 * Delete a screenshot from the screenshot list
	 * @param note A screenshot your selected
	 */
	public void deleteScreenshot(final ScreenshotNote note) {
		if (note.getFile().delete()) this.screenshots.remove(note);
		else ScreenshotDiary.logger.warn("failed to delete "+note.getPath());
	}

	public File getPath() {
		return this.path;
	}

	@Override
	public ResourceLocation getTextureLocation(final Minecraft mc) {
		return texture;
	}

	@Override
	public int getWidth() {
		// Matches the display width of a note preview (400/4).
		return 100;
	}

	@Override
	public int getHeight() {
		return 61;
	}

	@Override
	public void open(final GuiList list) {
		list.refreshGui(this);
	}

	@Override
	public void delete(final ScreenshotFolder folder) {
		// The argument is the folder that holds this one.
		folder.deleteFolder(this);
	}
}
