/*
 * Shows one screenshot of a ScreenshotFolder beside three description lines and a multiline text
 * box for its memo, and lets the arrow keys slide to the neighbouring entry of folder.screenshots.
 * The layout method reads the image file into a dynamic texture, picks between two arrangements
 * and rebuilds the text box. On a switch, the key handler keeps the old note, editor and texture
 * in the prev fields so the render method can draw both pages during the slide. The tick method
 * counts down the double-Enter window, advances the GuiAnimator and frees the outgoing texture
 * once the slide stops.
 */
package com.lorvaria.scdiary.gui;

import com.lorvaria.scdiary.gui.component.GuiTextFieldMultiline;
import com.lorvaria.scdiary.gui.util.GuiAnimator;
import com.lorvaria.scdiary.gui.util.GuiUtil;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotNote;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiNoteEditor extends GuiScreen
{
	/**
	 * Floor width for the text column when sizing the image in the arrangement with the note box
	 * beside it.
	 */
	private static final int MIN_NOTE_WIDTH = 200;
	/**
	 * Height kept free below the image when bounding its height in the arrangement with the note
	 * box underneath.
	 */
	private static final int MIN_NOTE_HEIGHT = 80;
	/**
	 * Gap between image and text, added to the two 10-pixel outer margins in every size sum below.
	 */
	private static final int SEPARATION = 10;

	// UI Design Config
	private static final int FONT_COLOR = 0xe0e0e0;
	private static final int FONT_COLOR_NOTICE = 0x707070;

	private ScreenshotNote note;
	private ScreenshotFolder folder;
	private int index;

	private GuiTextFieldMultiline noteEditor;

	private ResourceLocation texture;

	/**
	 * True when the Right arrow stepped to the lower index, which sets the side the outgoing page
	 * is drawn on.
	 */
	private boolean toRight;
	private GuiAnimator animator;
	/**
	 * The page shown before the last switch, kept until the slide ends so both pages can be drawn,
	 * then cleared by the tick method.
	 */
	private ScreenshotNote prevNote;
	private ResourceLocation prevTexture;
	private GuiTextFieldMultiline prevNoteEditor;

	/**
	 * Ticks left in which a second Enter closes the screen; a first Enter sets it to 20.
	 */
	private int enterTick;

	//
	// Layout position
	//

	private int img_width, img_height, note_width, note_height;
	// isHorizontal : whether screenshot's right edge reaches screen edge
	private boolean isHorizontal;

	// if true, arrow keys switch to the next/prev screenshot
	private boolean isSaved;

	public GuiNoteEditor(ScreenshotFolder folder, ScreenshotNote note)
	{
		this.note = note;
		this.folder = folder;
		// indexOf gives -1 when note is not in the list; the Left arrow then steps to element 0
		// and the Right arrow is refused.
		this.index = folder.screenshots.indexOf(note);

		// Starting as saved makes the first layout pass take the memo from the note, since no
		// editor exists yet, and allows the arrow keys before any typing.
		this.isSaved = true;
	}

	@Override
	public void func_73866_w_()
	{
		// Text typed since the last Enter survives a new layout pass, such as a resize. Otherwise
		// the note's stored memo is shown, so a switched-to note shows what was saved with Enter.
		String memo = isSaved ? note.getMemo() : noteEditor.getText();
		BufferedImage img = null;
		// On a read failure the stack trace is printed and the screen closes, leaving the layout
		// and the editor unbuilt.
		try
		{
			img = ImageIO.read(note.getFile());
			// The last layout's texture is freed, unless a slide still draws it.
			if (texture != prevTexture)
				release(texture);
			// drawContent binds the location returned here; after a switch the old location lives
			// on in prevTexture.
			this.texture = this.field_146297_k.func_110434_K().func_110578_a(note.getPath(), new DynamicTexture(img));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			field_146297_k.func_147108_a(null);
			return;
		}

		// Height over width, so a 1920x1080 screenshot gives 0.5625. The ratio comes from
		// note.getScreenshot(), not from the image just read from the file.
		float aspectRatio = (float)note.getScreenshot().getHeight() / note.getScreenshot().getWidth();

		// Max width of the text description
		int[] decWidths = new int[5];
		// Measured from the same five strings that drawContent prints, so a change to one of those
		// texts needs the same change here.
		decWidths[0] = field_146289_q.func_78256_a(note.toString(1));
		decWidths[1] = field_146289_q.func_78256_a(note.toString(2));
		decWidths[2] = field_146289_q.func_78256_a(note.toString(3));
		decWidths[3] = field_146289_q.func_78256_a("Enter to save your notes");
		decWidths[4] = field_146289_q.func_78256_a("Double enter to close screen");
		int dec_width = 0;

		for (int i = 0; i < 5; ++i)
		{
			if (decWidths[i] > dec_width)
				dec_width = decWidths[i];
		}

		// Max width/height of screenshot in a way it reaching right edge
		int max_img_width = field_146294_l - dec_width - 10 - SEPARATION - 10;
		// First arrangement: the note box spans the width below. The image gets the width left
		// after the text column and the height left after MIN_NOTE_HEIGHT, each less 30 for
		// margins and gap.
		int max_img_height = field_146295_m - MIN_NOTE_HEIGHT - 10 - SEPARATION - 10;
		int img_width_hor;
		int img_height_hor;

		// Take the full width and derive the height; if too tall, take the full height and derive
		// the width. With width 400, height 300, dec_width 150 and ratio 0.5625 this gives
		// 220x123, under the 190 limit.
		img_width_hor = max_img_width;
		img_height_hor = (int)(max_img_width * aspectRatio);

		if (img_height_hor > max_img_height)
		{
			img_height_hor = max_img_height;
			img_width_hor = (int)(max_img_height / aspectRatio);
		}

		// Max width/height of screenshot in a way it reaching bottom edge
		max_img_width = field_146294_l - Math.max(MIN_NOTE_WIDTH, dec_width) - 10 - SEPARATION - 10;
		// Second arrangement: the note box sits beside the image, so the text column counts as at
		// least MIN_NOTE_WIDTH and the image may use the full height less margins. In the same
		// example: 400-200-30 = 170 wide, 95 tall.
		max_img_height = field_146295_m - 10 - 10;
		int img_width_ver;
		int img_height_ver;

		img_width_ver = max_img_width;
		img_height_ver = (int)(max_img_width * aspectRatio);

		if (img_height_ver > max_img_height)
		{
			img_height_ver = max_img_height;
			img_width_ver = (int)(max_img_height / aspectRatio);
		}

		int dec_height = 5 * field_146289_q.field_78288_b + 40;

		// The arrangement with the wider image wins. In the example 220 beats 170, so the note box
		// is 380 wide and 300 - max(123, dec_height) - 30 tall.
		if (img_width_hor > img_width_ver)
		{
			isHorizontal = true;
			img_width = img_width_hor;
			img_height = img_height_hor;

			note_width = field_146294_l - 10 - 10;
			note_height = field_146295_m - Math.max(img_height_hor, dec_height) - 10 - SEPARATION - 10;
		}
		else if (img_width_hor < img_width_ver)
		{
			isHorizontal = false;
			img_width = img_width_ver;
			img_height = img_height_ver;

			note_width = field_146294_l - Math.max(img_width, dec_width) - 10 - SEPARATION - 10;
			note_height = field_146295_m - dec_height - 10 - SEPARATION - 10;
		}
		else
		{
			// On a tie the larger note-box area decides; equal areas fall to the arrangement with
			// the box beside the image.
			int note_area_hor = (field_146294_l - 10 - 10) * (field_146295_m - Math.max(img_height_hor, dec_height) - 10 - SEPARATION - 10);
			int note_area_ver = (field_146294_l - Math.max(img_width_ver, dec_width) - 10 - SEPARATION - 10) * (field_146295_m - dec_height - 10 - SEPARATION - 10);

			if (note_area_hor > note_area_ver) // Horizontal 
			{
				isHorizontal = true;
				img_width = img_width_hor;
				img_height = img_height_hor;

				note_width = field_146294_l - 10 - 10;
				note_height = field_146295_m - Math.max(img_height_hor, dec_height) - 10 - SEPARATION - 10;
			}
			else // Vertical 
			{
				isHorizontal = false;
				img_width = img_width_ver;
				img_height = img_height_ver;

				note_width = field_146294_l - Math.max(img_width, dec_width) - 10 - SEPARATION - 10;
				note_height = field_146295_m - dec_height - 10 - SEPARATION - 10;
			}
		}

		// The box starts at the left margin under the image, or just right of the image; either
		// way its bottom sits 10 pixels above the screen bottom.
		if (isHorizontal)
			noteEditor = new GuiTextFieldMultiline(field_146289_q, 10, field_146295_m - note_height - 10, note_width, note_height);
		else
			noteEditor = new GuiTextFieldMultiline(field_146289_q, img_width + 20, field_146295_m - note_height - 10, note_width, note_height);

		// A new editor is built on every pass, so the text only survives through this copy.
		noteEditor.setText(memo);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		// During a slide the incoming and outgoing pages are drawn one field_146294_l apart under
		// a single translation, so both move together.
		if (animator != null && animator.isAnimating())
		{
			int posX;

			if (toRight)
			{
				posX = animator.getAnimatedValue(0, field_146294_l, partialTicks);

				GL11.glPushMatrix();

				GL11.glTranslatef(posX, 0, 0);

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.drawContent(texture, note, noteEditor, partialTicks);

				// The outgoing page sits one width to the left of the incoming one.
				GL11.glTranslatef(-field_146294_l, 0, 0);

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.drawContent(prevTexture, prevNote, prevNoteEditor, partialTicks);

				GL11.glPopMatrix();
			}
			else
			{
				posX = animator.getAnimatedValue(0, -field_146294_l, partialTicks);

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

				GL11.glPushMatrix();

				GL11.glTranslatef(posX, 0, 0);

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.drawContent(texture, note, noteEditor, partialTicks);

				// Here the outgoing page sits one width to the right.
				GL11.glTranslatef(field_146294_l, 0, 0);

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.drawContent(prevTexture, prevNote, prevNoteEditor, partialTicks);

				GL11.glPopMatrix();
			}
		}
		else
		{
			this.drawContent(texture, note, noteEditor, partialTicks);
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Draws from its arguments rather than the fields, so the outgoing page uses its own texture
	 * and editor. The image size and text x come from the current layout for both pages.
	 */
	public void drawContent(ResourceLocation texture, ScreenshotNote note, GuiTextFieldMultiline noteEditor, float partialTicks)
	{
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		GuiUtil.drawTexturedRect(10, 10, img_width, img_height);

		field_146289_q.func_78261_a(note.toString(1), img_width + 20, 10, FONT_COLOR);
		field_146289_q.func_78261_a(note.toString(2), img_width + 20, 30, FONT_COLOR);
		field_146289_q.func_78261_a(note.toString(3), img_width + 20, 50, FONT_COLOR);
		field_146289_q.func_78261_a("Enter to save your notes", img_width + 20, 70, FONT_COLOR_NOTICE);
		field_146289_q.func_78261_a("Double enter to close screen", img_width + 20, 90, FONT_COLOR_NOTICE);

		noteEditor.drawTextBox();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		super.func_73869_a(typedChar, keyCode);

		if (isSaved)
		{
			// Arrows only switch while isSaved, that is while no other key has been pressed since
			// the last Enter. Left steps to index+1 and Right to index-1, and each is ignored at
			// the end of the list.
			if (keyCode == Keyboard.KEY_LEFT && index + 1 < folder.screenshots.size())
			{
				prevNote = note;
				prevNoteEditor = noteEditor;
				// A slide cut short frees the note it was sliding out.
				release(prevTexture);
				prevTexture = texture;
				note = folder.screenshots.get(++index);
				animator = new GuiAnimator();
				toRight = false;
				// The layout pass finds texture equal to prevTexture and so does not free it.
				// Because isSaved is true, it loads the new note's stored memo.
				func_73866_w_();
			}

			if (keyCode == Keyboard.KEY_RIGHT && index - 1 >= 0)
			{
				prevNote = note;
				prevNoteEditor = noteEditor;
				release(prevTexture);
				prevTexture = texture;
				note = folder.screenshots.get(--index);
				animator = new GuiAnimator();
				toRight = true;
				func_73866_w_();
			}
		}

		// A first Enter stores the editor text in the note and opens a 20-tick window. A second
		// Enter inside that window closes the screen without storing again.
		if (keyCode == Keyboard.KEY_RETURN)
		{
			isSaved = true;
			if (enterTick != 0)
			{
				field_146297_k.func_147108_a(null);
				return;
			}
			note.setMemo(noteEditor.getText());
			enterTick = 20;

		}

		// Any other key marks the text as unsaved. This blocks the arrows and makes a layout pass
		// keep the editor's text.
		if (keyCode != Keyboard.KEY_LEFT && keyCode != Keyboard.KEY_RIGHT && keyCode != Keyboard.KEY_RETURN)
			isSaved = false;

		// Every key that did not close the screen through a double Enter reaches the editor,
		// arrows and Enter included.
		this.noteEditor.textboxKeyTyped(typedChar, keyCode);
	}

	@Override
	public void func_73876_c()
	{
		// At 20 ticks per second the double-Enter window lasts one second.
		if (enterTick > 0)
			--enterTick;

		if (animator != null)
		{
			animator.update();
			if (!animator.isAnimating())
			{
				// Once the slide has finished the outgoing page is dropped and its texture freed.
				// Later ticks find prevTexture null, so release does nothing.
				prevNote = null;
				prevNoteEditor = null;
				release(prevTexture);
				prevTexture = null;
			}
		}

		super.func_73876_c();
		noteEditor.updateCursorCounter();
	}

	@Override
	protected void func_73864_a(int x, int y, int btn)
	{
		super.func_73864_a(x, y, btn);
		noteEditor.mouseClicked(x, y, btn);
	}

	@Override
	protected void func_146273_a(int x, int y, int btn, long time)
	{
		super.func_146273_a(x, y, btn, time);
		noteEditor.mouseClickMove(x, y, btn, time);
	}

	/**
	 * The screen's textures are freed when it closes.
	 */
	@Override
	public void func_146281_b()
	{
		release(texture);
		release(prevTexture);
	}

	/**
	 * Deletes a texture registered by the layout pass. Null is skipped, which covers the first
	 * pass and ticks with no slide.
	 */
	private void release(ResourceLocation texture)
	{
		if (texture != null)
			this.field_146297_k.func_110434_K().func_147645_c(texture);
	}

	public boolean func_73868_f()
	{
		// True only while no slide is running; before the first switch animator is null, so it is
		// true.
		return animator == null || !animator.isAnimating();
	}
}
