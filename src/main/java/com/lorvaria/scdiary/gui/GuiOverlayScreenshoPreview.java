/*
 * Shows a timed panel with a thumbnail of every note from ScreenshotManager's list, stacked down
 * the right edge of the HUD. setOpened(true) rebuilds one dynamic texture per note and starts a
 * 100-tick countdown. The client-tick handler counts it down and closes the panel at zero. While
 * open, the overlay handler draws the panel each frame, sliding it in over the first 10 ticks and
 * out over the last 10.
 */
package com.lorvaria.scdiary.gui;

import com.google.common.collect.Lists;
import com.lorvaria.scdiary.gui.util.GuiUtil;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.scdiary.management.ScreenshotNote;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;
import java.util.ListIterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class GuiOverlayScreenshoPreview extends Gui
{
	private class ScreenResource
	{
		public ResourceLocation scrloc;
		public float aspectRatio;

		public ScreenResource(Minecraft mc, ScreenshotNote note)
		{
			// Registers a texture for the note's screenshot under its path and keeps height over
			// width for sizing the thumbnail.
			scrloc = mc.func_110434_K().func_110578_a(note.getPath(), new DynamicTexture(note.getScreenshot()));
			aspectRatio = (float)note.getScreenshot().getHeight() / note.getScreenshot().getWidth();
		}
	}

	/** How many ticks for a animation to happen (in/out) */
	private static final int ANIMATION_TICK = 10;
	/**
	 * 100 to the power -1/10, about 0.631, so 100 times its tenth power is 1 and a slide lands
	 * within a pixel after ANIMATION_TICK ticks.
	 */
	private static final double ANIMATION_SPEED = Math.exp(-Math.log(100d) / ANIMATION_TICK);
	private static final int OPEN_DURATION = 100;

	private boolean isEnabled = false;
	private Minecraft mc;
	private List<ScreenResource> screenshots = Lists.newArrayList();
	private int tickRemaining = 0;

	public GuiOverlayScreenshoPreview(Minecraft mc)
	{
		this.mc = mc;
	}

	public void setOpened(boolean isOpened)
	{
		if (isOpened)
			init(mc);
		isEnabled = isOpened;
	}

	public boolean getOpened()
	{
		return isEnabled;
	}

	private void init(Minecraft mc) 
	{
		tickRemaining = OPEN_DURATION; // ticks
		// The textures of the last opening are freed before new ones are made.
		for (ScreenResource screenshot : screenshots)
			mc.func_110434_K().func_147645_c(screenshot.scrloc);
		screenshots.clear();
		for (ScreenshotNote note : ScreenshotManager.getInstance().getScreenshotList())
		{
			screenshots.add(new ScreenResource(mc, note));
		}
	}

	@SubscribeEvent
	public void onUpdate(TickEvent.ClientTickEvent event)
	{
		if (event.phase == TickEvent.Phase.START)
		{
			if (!isEnabled)
				return;

			--tickRemaining;
			if (tickRemaining <= 0)
			{
				setOpened(false);
			}
		}
	}

	@SubscribeEvent
	public void onDrawOverlay(RenderGameOverlayEvent.Post event)
	{
		if (event.type != RenderGameOverlayEvent.ElementType.ALL)
			return;

		if (!isEnabled)
			return;

		ScaledResolution res = event.resolution;

		drawScreenshot(res.func_78326_a(), res.func_78328_b(), event.partialTicks);
	}

	// 100 - getAnimated() is the actual x-offset
	private int getAnimatedAmount(float partialTick)
	{
		// Rises from 0 to 100 while sliding in and falls back to 0 while sliding out. At
		// tickRemaining 95 with no partial tick, calculatedTick is 5, ANIMATION_SPEED to the 5th
		// power is 0.1, and the result is 90.
		float calculatedTick;
		// slide out
		if (tickRemaining < ANIMATION_TICK)
			calculatedTick = tickRemaining - partialTick;
		// stay
		else if (tickRemaining <= OPEN_DURATION - ANIMATION_TICK)
			return 100;
		// slide in
		else
			calculatedTick = OPEN_DURATION - tickRemaining + partialTick;

		return 100 - (int)(100d * Math.pow(ANIMATION_SPEED, calculatedTick));
	}

	private void drawScreenshot(int width, int height, float partialTick)
	{
		// Walks the list from its end, so the last note is drawn at the top, and stops once posY
		// passes the bottom. A 0.5625 thumbnail is 56 pixels tall and moves posY from 3 to 62.
		ListIterator<ScreenResource> ite = screenshots.listIterator(screenshots.size());
		int posX = width - getAnimatedAmount(partialTick) - 3;
		int posY = 3;
		int listWidth = 100;

		func_73733_a(posX - 5, 0, width, height, 0xc0101010, 0xd0101010);
		while (ite.hasPrevious() && posY <= height)
		{
			ScreenResource screenshot = ite.previous();
			mc.func_110434_K().func_110577_a(screenshot.scrloc);

			int scrheight = (int)(listWidth * screenshot.aspectRatio);

			GuiUtil.drawTexturedRect(posX, posY, listWidth, scrheight);

			posY += scrheight + 3;
		}
	}

}
