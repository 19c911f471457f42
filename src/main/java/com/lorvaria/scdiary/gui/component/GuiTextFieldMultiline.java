/*
 * Keeps an editable string with a cursor index and a selection end, turns key presses and mouse
 * input into edits and moves, and draws the text wrapped to width, one row per LINE_SEPARATION.
 * Each edit ends by placing the cursor through setCursorPosition or moveCursorBy, which also
 * collapse the selection end onto it, while selection-extending keys and drags move only the
 * selection end through setSelectionPos. Rows are recomputed on every call by repeatedly cutting
 * off the prefix the font renderer fits in width, so drawing, click mapping and the up and down
 * keys all use the same rows. updateCursorCounter drives the cursor blink.
 */
package com.lorvaria.scdiary.gui.component;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Multi-line text box that wraps its text to width and draws each wrapped row LINE_SEPARATION
 * pixels below the last. The selection runs between cursorIndex and selectionEndIndex, and every
 * setter clamps both to 0..text length.
 */
public class GuiTextFieldMultiline extends Gui {
    /**
     * Used both to draw the text and to measure and cut it into rows, so rendering and index
     * lookups use the same widths.
     */
    private final FontRenderer fontrenderer;
    public static final int LINE_SEPARATION = 10;
    /** The current text beeing edited on the textbox. */
    private String text = "";
    /**
     * Blink counter: the cursor shows while cursorCounter / 6 is even, so it is on for six
     * increments and off for the next six.
     */
    private int cursorCounter;

    /** The other selection position, can be the same as cursorPosition */
    private int selectionEndIndex;
    /**
     * Colour for the text and for the end-of-text underscore; setTextColor replaces it.
     */
    private int enabledColor = 14737632;
    public int xPosition;
    public int yPosition;

    /** The width of this text box. */
    public int width;
    /** The height of this text box */
    public int height;

    /**
     * Insertion point, kept in 0..text length; the selection spans from here to selectionEndIndex
     * in either direction.
     */
    private int cursorIndex;

    /**
     * Text starts empty with cursor and selection end at 0.
     */
    public GuiTextFieldMultiline(FontRenderer fontrenderer, int xPosition, int yPosition, int width,
                                 int height) {
        this.fontrenderer = fontrenderer;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.width = width;
        this.height = height;
    }

    /**
     * Increments the cursor counter
     */
    public void updateCursorCounter() {
        ++this.cursorCounter;
    }

    /**
     * Sets the text of the textbox
     */
    public void setText(String input) {
        // The text is stored unfiltered, and the cursor goes to the end so that no index outlives
        // a shorter new text; this also drops any selection.
        this.text = input;
        this.setCursorPositionEnd();
    }

    /**
     * Gets the text of the textbox
     */
    public String getText() {
        return this.text;
    }

    /**
     * Returns the text beetween the cursor and selectionEnd
     */
    public String getSelectedText() {
        // The two ends are ordered because the cursor may sit after the selection end; equal ends
        // give an empty string.
        int start = this.cursorIndex < this.selectionEndIndex ? this.cursorIndex : this.selectionEndIndex;
        int end = this.cursorIndex < this.selectionEndIndex ? this.selectionEndIndex : this.cursorIndex;
        return this.text.substring(start, end);
    }

    /**
     * Replaces the selected range, or inserts at the cursor when nothing is selected, with the
     * filtered input. Example: text "hello", cursor 1, selection end 3, input "X": start 1, end 3,
     * result "h" + "X" + "lo" = "hXlo".
     */
    public void writeText(String input) {
        String result = "";
        // The length used for the new cursor comes from this filtered string, not from the raw
        // input.
        String filtered = ChatAllowedCharacters.func_71565_a(input);
        int start = this.cursorIndex < this.selectionEndIndex ? this.cursorIndex : this.selectionEndIndex;
        int end = this.cursorIndex < this.selectionEndIndex ? this.selectionEndIndex : this.cursorIndex;
        boolean modified = false;

        // With empty text both indices are 0, so the result is only the filtered input.
        if (this.text.length() > 0) {
            result = result + this.text.substring(0, start);
        }
        result = result + filtered;
        int filteredLength = filtered.length();

        if (this.text.length() > 0 && end < this.text.length()) {
            result = result + this.text.substring(end);
        }

        this.text = result;
        // moveCursorBy adds selectionEndIndex back, so the cursor lands at start + filtered
        // length, just after the inserted text. In the "hXlo" example it moves by 1 - 3 + 1 = -1
        // from 3 to 2.
        this.moveCursorBy(start - this.selectionEndIndex + filteredLength);
    }

    /**
     * With a selection only the selection is removed. Otherwise text from the cursor to the index
     * reached after number words is removed, going backwards for negative values.
     */
    public void deleteWords(int number) {
        if (this.text.length() != 0) {
            if (this.selectionEndIndex != this.cursorIndex) {
                this.writeText("");
            } else {
                // The distance to the word boundary is negative going backwards. Example: "ab cd"
                // with cursor 5 and number -1 gives boundary 3, so deleteFromCursor(-2) leaves "ab
                // ".
                this.deleteFromCursor(this.getNthWordFromCursor(number) - this.cursorIndex);
            }
        }
    }

    /**
     * Deletes the given number of characters from the current cursor's position, unless there is currently a selection,
     * in which case the selection is deleted instead.
     */
    public void deleteFromCursor(int deleteNum) {
        if (this.text.length() != 0) {
            if (this.selectionEndIndex != this.cursorIndex) {
                this.writeText("");
            } else {
                // A negative count deletes before the cursor, a positive one after it.
                boolean backwards = deleteNum < 0;
                // Example: "abc", cursor 2, deleteNum -1 gives from 1, to 2, and the result "ac".
                int from = backwards ? this.cursorIndex + deleteNum : this.cursorIndex;
                int to = backwards ? this.cursorIndex : this.cursorIndex + deleteNum;
                String result = "";
                // When from is below 0 nothing before the cursor is kept, and the rest from to
                // onward remains; with cursor 0 and deleteNum -1 the text is unchanged.
                if (from >= 0) {
                    result = this.text.substring(0, from);
                }
                // A forward delete at the end gives to past the length, and then nothing is
                // appended.
                if (to < this.text.length()) {
                    result = result + this.text.substring(to);
                }
                this.text = result;
                // Only a backwards delete moves the cursor; a forward delete removes text after
                // it, so its index stays valid.
                if (backwards) {
                    this.moveCursorBy(deleteNum);
                }
            }
        }
    }

    public int getNthWordFromCursor(int number) {
        // Always skips runs of spaces.
        return this.getNthWordFromPos(number, this.getCursorPosition());
    }

    public int getNthWordFromPos(int number, int position) {
        return this.func_146197_a(number, position, true);
    }

    /**
     * Returns the index reached after moving the given number of words from position, optionally skipping runs of
     * spaces.
     */
    public int func_146197_a(int number, int position, boolean skipSpaces) {
        // Each step goes one word in the sign's direction, so the walk repeats abs(number) times
        // and number 0 returns position unchanged.
        int pos = position;
        boolean backwards = number < 0;
        int count = Math.abs(number);

        for (int i = 0; i < count; ++i) {
            if (backwards) {
                // 32 is the space character. Going backwards, spaces before pos are skipped first,
                // then the word, so pos ends at the word's start. Example: "ab  cd" from 4 with
                // number -1 skips to 2, then to 0.
                while (skipSpaces && pos > 0 && this.text.charAt(pos - 1) == 32) {
                    --pos;
                }
                while (pos > 0 && this.text.charAt(pos - 1) != 32) {
                    --pos;
                }
            } else {
                int length = this.text.length();
                // Stops at the next space at or after pos. Without skipSpaces, a pos already on a space
                // does not advance. With no space left it goes to the text end.
                pos = this.text.indexOf(32, pos);
                if (pos == -1) {
                    pos = length;
                } else {
                    // Example: "ab cd" from 0 with number 1 finds the space at 2 and skips it to
                    // 3, the start of the next word.
                    while (skipSpaces && pos < length && this.text.charAt(pos) == 32) {
                        ++pos;
                    }
                }
            }
        }
        return pos;
    }

    /**
     * The step starts from selectionEndIndex, not cursorIndex, and the result collapses the
     * selection; without a selection the two are equal.
     */
    public void moveCursorBy(int number) {
        this.setCursorPosition(this.selectionEndIndex + number);
    }

    /**
     * After clamping, the selection end is set to the cursor, so every direct cursor placement
     * drops the selection.
     */
    public void setCursorPosition(int position) {
        this.cursorIndex = position;
        int length = this.text.length();
        if (this.cursorIndex < 0) {
            this.cursorIndex = 0;
        }
        if (this.cursorIndex > length) {
            this.cursorIndex = length;
        }
        this.setSelectionPos(this.cursorIndex);
    }

    public void setCursorPositionZero() {
        this.setCursorPosition(0);
    }

    public void setCursorPositionEnd() {
        this.setCursorPosition(this.text.length());
    }

    /**
     * Dispatches first on the character, then on the key code. Returns true when the input was
     * handled, and false only for a character that is not accepted, leaving it to the caller.
     */
    public boolean textboxKeyTyped(char character, int eventKey){
        switch(character)
        {
            // Character 1 selects everything: the cursor goes to the end first, because
            // setCursorPosition resets the selection end, and only then does the selection end
            // move to 0.
            case 1:
                this.setCursorPositionEnd();
                this.setSelectionPos(0);
                return true;
            // Character 3 passes the selected text to GuiScreen.func_146275_d and leaves the text
            // unchanged.
            case 3:
                GuiScreen.func_146275_d(this.getSelectedText());
                return true;
            // Character 22 writes the string from GuiScreen.func_146277_j over the selection,
            // filtered like typed input.
            case 22:
                this.writeText(GuiScreen.func_146277_j());
                return true;
            // Character 24 passes the selected text on as character 3 does, then deletes it.
            case 24:
                GuiScreen.func_146275_d(this.getSelectedText());
                this.writeText("");
                return true;
            default:
                switch(eventKey)
                {
                    // Backspace deletes back to the word start when GuiScreen.func_146271_m holds,
                    // otherwise one character; with a selection, either way removes only the
                    // selection.
                    case Keyboard.KEY_BACK:
                        if (GuiScreen.func_146271_m())
                        {
                            this.deleteWords(-1);
                        }
                        else
                        {
                            this.deleteFromCursor(-1);
                        }
                        return true;
                    case Keyboard.KEY_HOME:
                        // When GuiScreen.func_146272_n holds, only the selection end moves, so the
                        // selection grows from the fixed cursor; otherwise the cursor moves and
                        // the selection collapses. Home, Up, Left, Right, End and Down all follow
                        // this pattern.
                        if (GuiScreen.func_146272_n())
                        {
                            this.setSelectionPos(0);
                        }
                        else
                        {
                            this.setCursorPositionZero();
                        }
                        return true;
                    case Keyboard.KEY_UP:
                        if (GuiScreen.func_146272_n())
                        {
                            // The selecting variant starts from the selection end's own row, so
                            // repeated presses keep extending.
                            this.setSelectionPos(this.getIndexUpperLine(this.selectionEndIndex));
                        }
                        else
                        {
                            this.setCursorPosition(this.getIndexUpperLine(this.cursorIndex));
                        }
                        return true;
                    case Keyboard.KEY_LEFT:
                        if (GuiScreen.func_146272_n())
                        {
                            if (GuiScreen.func_146271_m())
                            {
                                this.setSelectionPos(this.getNthWordFromPos(-1, this.getSelectionEnd()));
                            }
                            else
                            {
                                // setSelectionPos clamps, so at index 0 this stays 0.
                                this.setSelectionPos(this.getSelectionEnd() - 1);
                            }
                        }
                        else if (GuiScreen.func_146271_m())
                        {
                            this.setCursorPosition(this.getNthWordFromCursor(-1));
                        }
                        else
                        {
                            // Steps from the selection end, so with a selection the cursor lands
                            // one left of it.
                            this.moveCursorBy(-1);
                        }
                        return true;
                    case Keyboard.KEY_RIGHT:
                        if (GuiScreen.func_146272_n())
                        {
                            if (GuiScreen.func_146271_m())
                            {
                                this.setSelectionPos(this.getNthWordFromPos(1, this.getSelectionEnd()));
                            }
                            else
                            {
                                this.setSelectionPos(this.getSelectionEnd() + 1);
                            }
                        }
                        else if (GuiScreen.func_146271_m())
                        {
                            this.setCursorPosition(this.getNthWordFromCursor(1));
                        }
                        else
                        {
                            this.moveCursorBy(1);
                        }
                        return true;
                    case Keyboard.KEY_END:
                        if (GuiScreen.func_146272_n())
                        {
                            this.setSelectionPos(this.text.length());
                        }
                        else
                        {
                            this.setCursorPositionEnd();
                        }
                        return true;
                    case Keyboard.KEY_DOWN:
                        if (GuiScreen.func_146272_n())
                        {
                            this.setSelectionPos(this.getIndexLowerLine(this.selectionEndIndex));
                        }
                        else
                        {
                            this.setCursorPosition(this.getIndexLowerLine(this.cursorIndex));
                        }
                        return true;
                    // Delete removes forward, a word or one character, and never moves the cursor.
                    case Keyboard.KEY_DELETE:
                        if (GuiScreen.func_146271_m())
                        {
                            this.deleteWords(1);
                        }
                        else
                        {
                            this.deleteFromCursor(1);
                        }
                        return true;
                    default:
                        // Any other character is inserted only if
                        // ChatAllowedCharacters.func_71566_a accepts it.
                        if (ChatAllowedCharacters.func_71566_a(character))
                        {
                            this.writeText(Character.toString(character));
                            return true;
                        }
                        return false;
                }
        }
    }

    /**
     * Returns the index at the same horizontal offset on the wrapped line above the given index.
     */
    public int getIndexUpperLine(int index) {
        // Walks the rows until it reaches the one holding index, measures the pixel width of that
        // row's text before index, and returns the prevOffset plus the length of the previous
        // row's prefix that fits that width. Example: rows "abcdef" at 0 and "ghij" at 6, index 8:
        // width of "gh", and with equal glyph widths the result is 0 + 2 = 2.
        String copy = this.text;
        int upperLineIndex = 0;
        int offset = 0;
        int prevOffset = -1;
        String prevLine = null;
        while (!copy.isEmpty()) {
            String line = this.fontrenderer.func_78269_a(copy, this.getWidth());
            // Both ends are inclusive, so an index at a wrap point matches the earlier row first.
            if (index < offset || index > offset + line.length())
            {
                prevLine = line;
                prevOffset = offset;
                offset += line.length();
                copy = copy.substring(line.length());
            }
            else
            {
                // On the first row there is no row above, so the result stays 0; empty text also
                // gives 0.
                if (prevLine != null) {
                    int indexWidth =
                            this.fontrenderer.func_78256_a(line.substring(0, index - offset));
                    upperLineIndex =
                            prevOffset + this.fontrenderer.func_78269_a(prevLine, indexWidth).length();
                }

                break;
            }
        }
        return upperLineIndex;
    }

    /**
     * Returns the index at the same horizontal offset on the wrapped line below the given index.
     */
    public int getIndexLowerLine(int index) {
        // Keeps the previous row one step behind the current one, so when index is found on the
        // previous row, the current row is the one below it.
        String copy = this.text;
        int offset = 0;
        // With prevLine null, the test index > MIN_VALUE + 0 is true for any valid index, so the
        // first row is only stored and never matched.
        int prevOffset = Integer.MIN_VALUE;
        String prevLine = null;
        // Stays the text length when index lies on the last row or the text is empty.
        int lowerLineIndex = this.text.length();
        while (!copy.isEmpty()) {
            String line = this.fontrenderer.func_78269_a(copy, this.getWidth());
            if (index < prevOffset || index > prevOffset + (prevLine == null ? 0 : prevLine.length()))
            {
                prevLine = line;
                prevOffset = offset;
                offset += line.length();
                copy = copy.substring(line.length());
            }
            else
            {
                if (prevLine != null) {
                    int indexWidth =
                            this.fontrenderer.func_78256_a(prevLine.substring(0, index - prevOffset));
                    // Example: rows "abcdef" and "ghij", index 2: the width of "ab" fits about two
                    // characters of "ghij", giving 6 + 2 = 8.
                    lowerLineIndex = offset + this.fontrenderer.func_78269_a(line, indexWidth).length();
                }
                break;
            }
        }
        return lowerLineIndex;
    }

    /**
     * Args: mouseX, mouseY, clickedButton
     */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        // Only button 0 acts. A click places the cursor and drops the selection, and a drag then
        // moves only the selection end, so press and drag select from the press point.
        if (button == 0)
            this.setCursorPosition(this.getIndexFromCoordinate(mouseX, mouseY));
    }

    public void mouseClickMove(int x, int y, int button, long time) {
        if (button == 0)
            this.setSelectionPos(this.getIndexFromCoordinate(x, y));
    }

    public int getIndexFromCoordinate(int x, int y) {
        // Rows are LINE_SEPARATION pixels tall, so y = yPosition + 25 gives row 2; points above
        // the box clamp to row 0.
        int row = (y - yPosition) / LINE_SEPARATION;
        if (row < 0) row = 0;
        int relX = x - xPosition;
        String copy = this.text;
        int prevOffset = 0;
        String line = "";
        // The loop stops when the text runs out, so clicks below the last row map into the last
        // row.
        for (int lineIndex = 0; lineIndex <= row && !copy.isEmpty(); ++lineIndex) {
            // Added before the new row is cut, so prevOffset sums only the rows before the chosen
            // one.
            prevOffset += line.length();
            line = this.fontrenderer.func_78269_a(copy, getWidth());
            copy = copy.substring(line.length());
        }

        // The prefix of the row that fits relX pixels gives the column; adding the row's start
        // offset makes it an index into the whole text.
        return this.fontrenderer.func_78269_a(line, relX).length() + prevOffset;
    }

    public void drawTextBox() {
        // Cuts the text into rows, draws each with the cursor where it falls, then overlays the
        // part of the selection on that row.
        String copy = this.text;
        int row = 0;
        int offset = 0;
        while (!copy.isEmpty()) {
            String line = this.fontrenderer.func_78269_a(copy, this.getWidth());
            int cursorIndexOffset = this.cursorIndex - offset;
            // Defaults for rows the cursor is not on: the cursor side of the highlight sits at the
            // left edge when the cursor precedes the selection end and at the right edge
            // otherwise, and the selection end takes the opposite edge, so a row fully inside the
            // selection is covered edge to edge.
            int cursorPosition = this.cursorIndex < selectionEndIndex ? xPosition : xPosition + width;
            int selectionEndPosition = this.cursorIndex > selectionEndIndex ? xPosition : xPosition + width;
            // A wrap point belongs to the earlier row, as for the up and down keys.
            if ((cursorIndexOffset > 0 || offset == 0) && cursorIndexOffset <= line.length()) {
                // The row is drawn in two parts split at the cursor; the x returned after the
                // first part becomes the cursor's x, and the second part starts one pixel left of
                // it.
                cursorPosition = this.fontrenderer.func_78261_a(line.substring(0, cursorIndexOffset),
                        xPosition, yPosition + row * LINE_SEPARATION, this.enabledColor);
                this.fontrenderer.func_78261_a(line.substring(cursorIndexOffset),
                        cursorPosition - 1, yPosition + row * LINE_SEPARATION, this.enabledColor);
                if (this.cursorCounter / 6 % 2 == 0) {
                    // Inside the text the cursor is a thin bar from Gui.func_73734_a spanning the
                    // row's height; at the end an underscore is drawn instead.
                    if (this.cursorIndex != this.text.length()) {
                        Gui.func_73734_a(cursorPosition - 1, yPosition - 1 + row * LINE_SEPARATION, cursorPosition,
                                yPosition + 1 + row * LINE_SEPARATION + fontrenderer.field_78288_b, -3092272);
                    } else {
                        this.fontrenderer.func_78261_a("_", cursorPosition - 1, yPosition + row * LINE_SEPARATION,
                                this.enabledColor);
                    }
                }
            } else {
                this.fontrenderer.func_78261_a(line, xPosition, yPosition + row * LINE_SEPARATION,
                        this.enabledColor);
            }
            if (selectionEndIndex != cursorIndex) {
                // Highlights only rows whose span [offset, offset + length) overlaps the selection
                // [min, max).
                if (offset < Math.max(selectionEndIndex, cursorIndex) &&
                        offset + line.length() > Math.min(cursorIndex, selectionEndIndex)) {
                    int selectionIndexOffset = selectionEndIndex - offset;
                    // When the selection end falls on this row, its measured x replaces the edge
                    // default.
                    if (selectionIndexOffset >= 0 && selectionIndexOffset <= line.length()) {
                        selectionEndPosition = this.xPosition + this.fontrenderer
                                .func_78256_a(line.substring(0, selectionIndexOffset));
                    }
                    // On the cursor's row cursorPosition is the drawn cursor x, so the highlight
                    // runs exactly between the two ends.
                    this.drawCursorVertical(cursorPosition, yPosition - 1 + row * LINE_SEPARATION,
                            selectionEndPosition - 1,
                            yPosition + 1 + row * LINE_SEPARATION + this.fontrenderer.field_78288_b);
                }
            }

            copy = copy.substring(line.length());
            ++row;
            offset += line.length();
        }
    }

    /**
     * Orders the corners so x1 and y1 are the larger values, limits x to the box's right edge, and
     * fills the rectangle with textures off and the OR_REVERSE colour logic op, so it mixes with
     * the text beneath. Both GL states are restored afterwards.
     */
    private void drawCursorVertical(int x1, int y1, int x2, int y2) {
        int temp;

        if (x1 < x2) {
            temp = x1;
            x1 = x2;
            x2 = temp;
        }

        if (y1 < y2) {
            temp = y1;
            y1 = y2;
            y2 = temp;
        }

        if (x2 > xPosition + width)
            x2 = xPosition + width;

        if (x1 > xPosition + width)
            x1 = xPosition + width;

        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glLogicOp(GL11.GL_OR_REVERSE);
        tessellator.func_78382_b();
        tessellator.func_78377_a(x1, y2, 0.0D);
        tessellator.func_78377_a(x2, y2, 0.0D);
        tessellator.func_78377_a(x2, y1, 0.0D);
        tessellator.func_78377_a(x1, y1, 0.0D);
        tessellator.func_78381_a();
        GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * returns the current position of the cursor
     */
    public int getCursorPosition() {
        return this.cursorIndex;
    }

    /**
     * Sets the text colour for this textbox
     */
    public void setTextColor(int color) {
        this.enabledColor = color;
    }

    public int getSelectionEnd() {
        return this.selectionEndIndex;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Clamps to 0..text length but leaves the cursor alone; this is how selections grow.
     */
    public void setSelectionPos(int position) {
        int length = this.text.length();

        if (position > length) {
            position = length;
        }

        if (position < 0) {
            position = 0;
        }

        this.selectionEndIndex = position;
    }
}
