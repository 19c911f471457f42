/*
 * Draws a scrolling column of folder names, SCROLL_WIDTH wide at the right edge, built from a tree
 * of GuiScreenshotViewElement nodes that mirrors theDiary's subfolders. getSize and getElement
 * flatten the open part of that tree into rows, so row indices shift as nodes open or close. A
 * single click rebuilds subShowList, a GuiList of the clicked folder's screenshots drawn beneath
 * the column. A double click toggles a node open or closed. Mouse and key input is passed only to
 * subShowList.
 */
package com.lorvaria.scdiary.gui;

import com.google.common.collect.Lists;
import com.lorvaria.scdiary.gui.component.GuiList;
import com.lorvaria.scdiary.management.ScreenshotFolder;
import com.lorvaria.scdiary.management.ScreenshotManager;

import cpw.mods.fml.client.GuiScrollingList;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class GuiScreenshotTree extends GuiScrollingList implements IGuiScrList{
	public static int SCROLL_WIDTH = 80;
	public static int SLOT_HEIGHT = 15;
	public static int IN_LENGTH = 5;
	
	private GuiList subShowList;
	private Minecraft mc;
	private int width, height;
	
	/**
	 * Built once from theDiary and never reassigned, so folders added or removed later do not
	 * appear here.
	 */
	private GuiScreenshotViewElement rootElement = new GuiScreenshotViewElement();
	
	/**
	 * Holds a row position, not an element, and starts on row 0, the root.
	 */
	private int selectedIndex = 0;
	
	public GuiScreenshotTree(Minecraft client, int width, int height) {
		// The column is SCROLL_WIDTH (80) wide and runs from top 0 to height. Its left edge is
		// width - SCROLL_WIDTH and its rows are SLOT_HEIGHT (15) tall.
		super(client, SCROLL_WIDTH, height, 0, height, width - SCROLL_WIDTH, SLOT_HEIGHT);
		mc = client;
		this.width = width;
		this.height = height;
		this.func_27258_a(false);
		resetShowList(ScreenshotManager.getInstance().theDiary);
	}

	private void resetShowList(ScreenshotFolder folder){
		subShowList = new GuiList(mc, new TreeViewListGetter(folder), GuiScreenshotDiary.LIST_WIDTH, height, 0 , height, 0, width - SCROLL_WIDTH, height);
	}
	
	@Override
	protected int getSize() {
		return rootElement.getSize();
	}

	@Override
	protected void elementClicked(int index, boolean doubleClick) {
		// A double click only toggles the node. It neither selects the row nor changes
		// subShowList.
		if(doubleClick)
			rootElement.getElement(index).invertOpened();
		else{
			rootElement.getElement(index).openList();
			selectedIndex = index;
		}
	}

	@Override
	protected boolean isSelected(int index) {
		return selectedIndex == index;
	}

	@Override
	protected void drawBackground() {}

	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks){
		// The sub list is drawn first so that the column lies on top of it.
		subShowList.drawScreen(mouseX, mouseY, partialTicks);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
	
	@Override
	protected void drawSlot(int index, int xPos, int yPos, int slotHeight,
			Tessellator tessellator) {
		if(rootElement.getElement(index) != null)
			rootElement.getElement(index).drawSlot(index, xPos, yPos, tessellator);
	}
	
	public class GuiScreenshotViewElement{
		private ScreenshotFolder folder;
		private List<GuiScreenshotViewElement> subElements;
		private boolean isOpened = false;
		private int level;
		
		public GuiScreenshotViewElement(){
			// The root node is theDiary at level 0, opened so its children show from the start.
			this(ScreenshotManager.getInstance().theDiary, 0);
			this.isOpened = true;
		}
		
		public GuiScreenshotViewElement(ScreenshotFolder folder, int level){
			this.folder = folder;
			this.level = level;
			subElements = Lists.newArrayList();
			// Recurses over diaries, so the whole folder tree is built at once, with each level
			// one deeper than its parent.
			for(ScreenshotFolder subFolder : folder.diaries){
				subElements.add(new GuiScreenshotViewElement(subFolder, level + 1));
			}
		}
		
		public void invertOpened(){
			isOpened = !isOpened;
		}
		
		public void openList(){
			resetShowList(folder);
		}
		
		/**
		 * A closed node occupies 1 row. An open node occupies 1 plus its children's counts, so an
		 * open root with closed children A and B gives 3.
		 */
		public int getSize(){
			if(!isOpened)
				return 1;
			int size = 1;
			for(GuiScreenshotViewElement element : subElements){
				size += element.getSize();
			}
			return size;
		}
		
		// Resolves a row index of the flattened, visible tree to its element
		public GuiScreenshotViewElement getElement(int index){
			if(index == 0)
				return this;
			if(!isOpened)
				return null;
			// Row 0 is this node. Each child is tried on the remaining index, and its row count is
			// subtracted when it misses. In the root above, index 2 becomes 1, misses the closed A
			// (null) and drops to 0, which returns B. Indices past the end return null.
			index--;
			for(GuiScreenshotViewElement element : subElements){
				GuiScreenshotViewElement el = element.getElement(index);
				if(el != null)
					return el;
				index-=element.getSize();
			}
			return null;
		}
		
		public void drawSlot(int index, int xPos, int yPos, Tessellator tessellator){
			// The passed xPos is replaced by an indent of IN_LENGTH per level, so level 0 draws at
			// left + 6 and level 2 at left + 16.
			xPos = left + 1 + IN_LENGTH * (level + 1);
			int width = mc.field_71466_p.func_78256_a(folder.getName());
			mc.field_71466_p.func_78276_b(folder.getName(), xPos, yPos, -1);
			if(GuiScreenshotTree.this.isSelected(index)){
				// Highlight the selected name with a colour logic op over its bounds
				GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
				// Texturing is off for the untextured quad and is turned back on afterwards for
				// the text drawn later.
				GL11.glDisable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glLogicOp(GL11.GL_OR_REVERSE);
                tessellator.func_78382_b();
                tessellator.func_78377_a(xPos, yPos, 0.0D);
                tessellator.func_78377_a(xPos, yPos + mc.field_71466_p.field_78288_b, 0.0D);
                tessellator.func_78377_a(xPos + width, yPos + mc.field_71466_p.field_78288_b, 0.0D);
                tessellator.func_78377_a(xPos + width, yPos, 0.0D);
                tessellator.func_78381_a();
                GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
			}
		}
	}

	@Override
	public boolean mousePressed(int mouseX, int mouseY, int mouseEvent) {
		return subShowList.mousePressed(mouseX, mouseY, mouseEvent);
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int mouseEvent) {
		subShowList.mouseReleased(mouseX, mouseY, mouseEvent);
	}

	@Override
	public boolean keyTyped(char eventChar, int eventKey) {
		return subShowList.keyTyped(eventChar, eventKey);
	}
}
