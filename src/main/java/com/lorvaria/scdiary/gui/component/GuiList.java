/*
 * Lays out the entries supplied by an IEntryListGetter in fixed-width columns and scrolls them
 * horizontally with a slider along the bottom. initGui fills the column lists, and updateSlider
 * turns the slider value into a pixel offset and a first visible column. drawScreen and getEntryOn
 * then walk the same visible columns with the same x arithmetic, so hit tests line up with what
 * was last drawn. A click on an entry either deletes it and rebuilds the layout or opens it, and
 * Escape asks the getter to close this list.
 */
package com.lorvaria.scdiary.gui.component;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.lorvaria.scdiary.ScrReferences;
import com.lorvaria.scdiary.gui.GuiNoteEditor;
import com.lorvaria.scdiary.gui.IEntryListGetter;
import com.lorvaria.scdiary.gui.IGuiScrList;
import com.lorvaria.scdiary.gui.IViewableEntry;
import com.lorvaria.scdiary.gui.util.GuiUtil;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotNote;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;
import java.util.ListIterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiList implements IGuiScrList {

    /** size of slider **/
    public static int SLIDER_HEIGHT = 10;

    private Minecraft mc;
    /**
     * width is one column's width, height is the usable column height above the slider, and right
     * is the x the delete buttons start at before their first draw.
     */
    private int width, height, left, right;
    private int parWidth, parHeight;
    /**
     * Pixel scroll offset set by updateSlider, never negative.
     */
    private int curX;

    private int onOneScreen; //num of entries can be put on one screen

    /** slider **/
    private int startLineIndex;

    /** notedata **/
    private int size; //size of entries
    /**
     * Equals the column count times width once at least one entry exists.
     */
    private int wholeWidth = 0; //width of entries
    private IEntryListGetter list;
    private List<List<ScreenshotListEntry>> entries = Lists.newArrayList();

    private GuiSlider slider;

    public GuiList(Minecraft mc, IEntryListGetter list, int width, int height,
                   int top, int bottom, int left, int parWidth, int parHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height - SLIDER_HEIGHT;
        this.left = left;
        this.right = left + width;
        this.parWidth = parWidth;
        this.parHeight = parHeight;
        initGui(mc, list);
    }

    public ScreenshotFolder getFolder() {
        return this.list.getFolder();
    }

    public void closeGui() {
        this.mc.func_147108_a(null);
    }

    /**
     * initGui also makes a new slider at value 0, so every refresh scrolls back to the first
     * column.
     */
    public void refreshGui() {
        this.initGui(this.mc, this.list);
    }

    public void refreshGui(ScreenshotFolder folder) {
        this.list.setFolder(folder);
        this.initGui(this.mc, this.list);
    }

    public void openEditor(ScreenshotNote screenshotNote) {
        GuiScreen editor =
                new GuiNoteEditor(this.list.getFolder(), screenshotNote);
        FMLCommonHandler.instance().showGuiScreen(editor);
    }

    /**
     * Rebuilds every column from scratch. Each entry is scaled to the column width and keeps its
     * aspect ratio, so its width must be non-zero. A 1920x1080 entry in a 100-wide column is
     * 100*1080/1920 = 56 high. When the next entry would reach under the slider, the iterator is
     * stepped forward again so that entry starts the next column; an entry taller than the column
     * stands alone in it. Index 0 is the last note in the list.
     */
    public void initGui(Minecraft mc, IEntryListGetter list) {
        this.list = list;
        // The slider spans the parent's full width in the bottom strip and runs from 0 to 1.
        this.slider = new GuiSlider(0, 0,
                this.parHeight - SLIDER_HEIGHT,
                this.parWidth, SLIDER_HEIGHT, "","",
                0, 1, 0, false, false);
        float maxAspectRatio = 0f;
        ImmutableList<IViewableEntry> entryList = list.getNoteList();
        ListIterator<IViewableEntry> iterator =
                entryList.listIterator(entryList.size());
        this.size = entryList.size();
        this.entries.clear();

        int posX = 0;
        int index = 0;
        boolean columnHasEntry = false;
        while(iterator.hasPrevious()){
            List<ScreenshotListEntry> subList = Lists.newArrayList();
            int posY = 0;
            columnHasEntry = false;
            while (iterator.hasPrevious()) {
                columnHasEntry = true;
                IViewableEntry entry = iterator.previous();
                int entryHeight = this.width * entry.getHeight()
                        / entry.getWidth();
                // posY > 0 guarantees the first entry of a column is always placed, so each pass
                // makes progress. With height 200 and entries 56 high, three fit (0, 56, 112) and
                // the fourth, ending at 224, moves on.
                if (posY > 0 && posY + entryHeight > this.height) {
                    iterator.next();
                    break;
                }
                subList.add(new ScreenshotListEntry(mc, entry,
                        posX, posY,
                        this.width, entryHeight,
                        index));
                posY += entryHeight;
                index++;
            }
            if(columnHasEntry) this.entries.add(subList);
            posX += this.width;
        }
        // With no entries the loops never run, columnHasEntry stays false, and the result is
        // -width, which updateSlider's clamp turns into a zero offset.
        this.wholeWidth = columnHasEntry ? posX: posX - this.width;
    }

    public void updateSlider(){
        // Example: wholeWidth 1000, parWidth 400 and value 0.5 give curX 300; with width 100 that
        // is startLineIndex 3, and onOneScreen 6 covers a partly shown column at each side.
        double curxPos = (this.wholeWidth-this.parWidth)*this.slider.getValue();
        this.curX = (int) (curxPos < 0 ? 0 : curxPos);
        this.startLineIndex = this.curX / this.width;
        this.onOneScreen = this.parWidth/this.width + 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The scroll is recomputed every frame, so a slider drag shows at once.
        this.updateSlider();
        int xIndex = this.startLineIndex;
        // This makes the first drawn column start at most one width left of left: curX 350 with
        // width 100 gives left + 300 - 350 = left - 50.
        int posX = this.left + this.startLineIndex*this.width - this.curX;
        for(int i=0; i<onOneScreen && xIndex < this.entries.size();
            xIndex++,i++) {
            for(ScreenshotListEntry entry : this.entries.get(xIndex)) {
                entry.drawEntry(posX, Tessellator.field_78398_a,
                        mouseX, mouseY);
            }
            posX += this.width;
        }
        this.slider.func_146112_a(mc, mouseX, mouseY);
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseEvent) {
        // Clicks outside the parent's area are left for other handlers.
        if(mouseX >= this.parWidth || mouseX < 0 ||
                mouseY >= this.parHeight || mouseY < 0) {
            return false;
        }
        // The slider is checked first, so it takes the click before any entry.
        if(this.slider.func_146116_c(this.mc, mouseX, mouseY)) return true;
        ScreenshotListEntry entry = this.getEntryOn(mouseX, mouseY);
        if(entry != null){
            return entry.mousePressed(mouseX, mouseY, mouseEvent, 0, 0);
        }
        return false;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        // The release always reaches the slider, so a drag ends wherever the mouse is let go.
        this.slider.func_146118_a(mouseX, mouseY);
        ScreenshotListEntry entry = this.getEntryOn(mouseX, mouseY);
        if(entry != null){
            entry.mouseReleased(mouseX, mouseY, mouseEvent, 0, 0);
        }
    }

    @Override
    public boolean keyTyped(char eventChar, int eventKey) {
        if(Keyboard.KEY_ESCAPE == eventKey){
            this.close();
            return true;
        }
        return false;
    }

    public void close(){
        this.list.close(this);
    }

    /**
     * Uses the scroll values from the last updateSlider, which drawScreen runs each frame. The hit
     * area spans the full column width and the entry's stored posY and height.
     */
    public ScreenshotListEntry getEntryOn(int mouseX, int mouseY) {
        int xIndex = this.startLineIndex;
        int posX = this.left + this.startLineIndex*this.width - this.curX;
        for(int i=0; i<onOneScreen && xIndex < this.entries.size();
            xIndex++,i++) {
            for(ScreenshotListEntry entry : this.entries.get(xIndex)) {
                int posY = entry.posY;
                if (posX <= mouseX && mouseX < posX + this.width &&
                        posY <= mouseY && mouseY < posY + entry.height) {
                    return entry;
                }
            }
            posX += this.width;
        }
        return null;
    }

    /**
     * Inner class, so it reaches the enclosing list's right, list and refreshGui.
     */
    public class ScreenshotListEntry {

        private Minecraft mc;
        private IViewableEntry viewable;
        private ResourceLocation texloc;
        private int posX, posY, width, height;
        private int index;
        private GuiTexturedButton delbtn;

        public ScreenshotListEntry(Minecraft mc, IViewableEntry viewable,
                                   int posX, int posY, int entryWidth, int entryHeight,
                                   int index){
            this.mc = mc;
            this.viewable = viewable;
            // The texture location is looked up once, when the layout is built.
            this.texloc = viewable.getTextureLocation(mc);
            this.width = entryWidth;
            this.height = entryHeight;
            this.posX = posX;
            this.posY = posY;
            this.index = index;
            this.delbtn = new GuiTexturedButton(0,
                    right - 3, 0, 3, 3,
                    ScrReferences.LOCATION_DELETE_BUTTON);
        }

        public void drawEntry(int posX, Tessellator tessellator,
                              int mouseX, int mouseY){
            this.mc.func_110434_K().func_110577_a(this.texloc);
            // Drawn 2 pixels short in each dimension, which leaves a gap between neighbours.
            GuiUtil.drawTexturedRect(posX, this.posY,this.width-2,this.height-2);
            // The delete button is moved on every draw, 6 pixels in from the column's right edge,
            // so it follows scrolling; mousePressed tests it at this last drawn position.
            this.delbtn.field_146128_h = posX + this.width - 6;
            this.delbtn.field_146129_i = this.posY + 1;
            this.delbtn.func_146112_a(this.mc, mouseX, mouseY);
            String dispName = this.viewable.getDisplayName();
            if(dispName != null) {
                // The name is right-aligned to the entry's right edge, 10 pixels above its bottom.
                this.mc.field_71466_p.func_78261_a(dispName,
                        posX + this.width - this.mc.field_71466_p.func_78256_a(dispName),
                        this.posY + this.height - 10, 0xffffffff);
            }
        }

        public boolean mousePressed(int mouseX, int mouseY, int mouseEvent,
                                    int relativeX, int relativeY) {
            // After a delete the layout is rebuilt, which discards this entry and resets the
            // scroll.
            if(this.delbtn.func_146116_c(this.mc, mouseX, mouseY)){
                this.viewable.delete(list.getFolder());
                refreshGui();
            } else {
                // Any other click on the entry opens it, with the enclosing list passed in; both
                // cases report the click as handled.
                this.viewable.open(GuiList.this);
            }
            return true;
        }

        public void mouseReleased(int mouseX, int mouseY, int mouseEvent,
                                  int relativeX, int relativeY) {}

    }

}
