/*
 * Shows the screenshot folder hierarchy as a scrolling list whose rows are the visible nodes of a
 * tree in preorder. GuiScreenshotViewElement mirrors each ScreenshotFolder and its diaries
 * children, built recursively from ScreenshotManager's theDiary, and each node's opened flag
 * decides whether its children count as rows. The list asks the root for the row count and for the
 * node at a row, so getSize, getElement and getIndexOfFolder must walk children in the same order.
 * Single clicks select a row and report it to the ITreeHandler; double clicks only fold or unfold.
 */
package com.lorvaria.scdiary.gui.component;

import com.google.common.collect.Lists;
import com.lorvaria.scdiary.gui.IGuiScrList;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import cpw.mods.fml.client.GuiScrollingList;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class GuiTree extends GuiScrollingList implements IGuiScrList {
    /**
     * List width in pixels, row height, and indent per tree level.
     */
    public static int SCROLL_WIDTH = 80, SLOT_HEIGHT = 15, IN_LENGTH = 5;
    private Minecraft mc;
    private ITreeHandler parent;
    /**
     * selectedIndex is a row position in the flattened list, not a folder.
     */
    private int width, height, selectedIndex;
    private GuiScreenshotViewElement rootElement = new GuiScreenshotViewElement();

    public GuiTree(Minecraft client, ITreeHandler parent, int width, int height) {
        // The list fills the full height from top 0 and sits against the right edge: its left side
        // is width - SCROLL_WIDTH.
        super(client, SCROLL_WIDTH, height, 0, height, width - SCROLL_WIDTH, SLOT_HEIGHT);
        selectedIndex = 0;
        this.mc = client;
        this.parent = parent;
        this.width = width;
        this.height = height;
        this.func_27258_a(false);
    }

    public void refreshGui() {
        // Rebuilds from the current folders; only the root starts open, and selectedIndex keeps
        // its old value.
        rootElement = new GuiScreenshotViewElement();
    }

    public void openFolder(ScreenshotFolder targetFolder){
        // Opens the path first so the folder's row is visible, then finds that row; a folder not
        // in the tree gives -1.
        rootElement.openFolder(targetFolder);
        selectedIndex = rootElement.getIndexOfFolder(targetFolder);
    }

    @Override
    protected int getSize() {
        return rootElement.getSize();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick) {
        if(doubleClick){
            // A double click toggles the node and leaves the selection and the handler untouched.
            rootElement.getElement(index).invertOpened();
        }else {
            parent.elementClicked(rootElement.getElement(index));
            selectedIndex = index;
        }
    }

    @Override
    protected boolean isSelected(int index) {
        return selectedIndex == index;
    }

    @Override
    protected void drawBackground() {

    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks){
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void drawSlot(int index, int xPos, int yPos, int slotHeight, Tessellator tessellator) {
        // getElement returns null for a row past the visible nodes, so such rows draw nothing.
        if(rootElement.getElement(index) != null){
            rootElement.getElement(index).drawSlot(index, xPos, yPos, tessellator);
        }
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY, int mouseEvent) {
        // Reports the event as unhandled; keyTyped does the same.
        return false;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseEvent){

    }

    @Override
    public boolean keyTyped(char eventChar, int eventKey) {
        return false;
    }

    public class GuiScreenshotViewElement{
        private ScreenshotFolder folder;
        private List<GuiScreenshotViewElement> subElements;
        private boolean isOpened = false;
        private int level;

        public GuiScreenshotViewElement(){
            // Builds the root from theDiary at level 0, opened so its children show at once.
            this(ScreenshotManager.getInstance().theDiary, 0);
            isOpened = true;
        }

        /**
         * Depth-first search by identity; every node on the path to the target, the target
         * included, is opened, and the result says whether it was found.
         */
        public boolean openFolder(ScreenshotFolder targetFolder){
            if(folder == targetFolder){
                isOpened = true;
                return true;
            } else {
                for(GuiScreenshotViewElement element : subElements){
                    if(element.openFolder(targetFolder)){
                        isOpened = true;
                        return true;
                    }
                }
            }
            return false;
        }

        public GuiScreenshotViewElement(ScreenshotFolder folder, int level){
            this.folder = folder;
            this.level = level;
            // Children are built eagerly for the whole folder tree, each one level deeper.
            subElements = Lists.newArrayList();
            for(ScreenshotFolder subFolder : folder.diaries){
                subElements.add(new GuiScreenshotViewElement(subFolder, level + 1));
            }
        }

        public void invertOpened(){
            isOpened = !isOpened;
        }

        public ScreenshotFolder getFolder(){
            return folder;
        }

        public int getSize() {
            // A closed node is one row; an open one adds all visible rows of its children.
            if(!isOpened)
                return 1;
            int size = 1;
            for(GuiScreenshotViewElement element : subElements){
                size += element.getSize();
            }
            return size;
        }

        /**
         * Maps a preorder row to its node. Example: open root with children A (closed) and B
         * (open, child C): rows are root 0, A 1, B 2, C 3; for row 3 the index drops to 2, A gives
         * null, 2 - 1 = 1 reaches B, and B's row 1 is C.
         */
        public GuiScreenshotViewElement getElement(int index){
            if(index == 0)
                return this;
            if(!isOpened)
                return null;
            index--;
            for(GuiScreenshotViewElement element : subElements){
                GuiScreenshotViewElement child = element.getElement(index);
                if(child != null){
                    return child;
                } else {
                    // Skips the child's visible rows before trying the next sibling.
                    index -= element.getSize();
                }
            }
            return null;
        }

        /**
         * Returns the target's preorder row or -1, counting siblings by visible size while also
         * searching closed nodes, so the result is a real row only when all ancestors are open, as
         * openFolder ensures.
         */
        public int getIndexOfFolder(ScreenshotFolder targetFolder){
            int index = 0;
            if(folder == targetFolder){
                return index;
            }
            index += 1;
            for(GuiScreenshotViewElement element : subElements){
                int ind = element.getIndexOfFolder(targetFolder);
                if(ind >= 0) {
                    return index + ind;
                } else {
                    index += element.getSize();
                }
            }
            return -1;
        }

        public void drawSlot(int index, int xPos, int yPos, Tessellator tessellator) {
            // The passed xPos is replaced: rows start one pixel inside the list and indent
            // IN_LENGTH per level, so the root sits 5 pixels in.
            xPos = GuiTree.this.left + 1 + IN_LENGTH * (level + 1);
            int width = GuiTree.this.mc.field_71466_p.func_78256_a(folder.getName());
            mc.field_71466_p.func_78276_b(folder.getName(), xPos, yPos,
                    0xFFFFFFFF);
            // The selected row's name is covered by a quad of the name's width and the font's
            // field_78288_b height, drawn with textures off and the OR_REVERSE logic op.
            if (GuiTree.this.isSelected(index)) {
                GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glLogicOp(GL11.GL_OR_REVERSE);
                tessellator.func_78382_b();
                tessellator.func_78377_a(xPos, yPos, 0.0D);
                tessellator
                        .func_78377_a(xPos, yPos + mc.field_71466_p.field_78288_b, 0.0D);
                tessellator.func_78377_a(xPos + width,
                        yPos + mc.field_71466_p.field_78288_b, 0.0D);
                tessellator.func_78377_a(xPos + width, yPos, 0.0D);

                tessellator.func_78381_a();
                GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
            }
        }
    }
}
