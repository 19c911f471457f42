/*
 * Tests the timing of GuiAnimator and of the preview overlay that slides a strip in from the right
 * edge. The animator test steps one animator by hand. The overlay test builds a bare 854x480 game,
 * adds one 400x225 note to the selected diary and opens the overlay. It then reads the strip's
 * left edge from the first line each frame draws.
 */
package com.lorvaria.scdiary.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaria.scdiary.Play;
import com.lorvaria.scdiary.gui.util.GuiAnimator;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.scdiary.management.ScreenshotNote;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

class SlideTest {
	@TempDir
	Path dir;

	@Test
	void guiAnimatorRunsFromThePreviousToTheCurrentValueIn10Ticks() {
		GuiAnimator animator = new GuiAnimator();
		// The first argument is the current value and the second the previous one; before any
		// update the result is the current value.
		assertEquals(100, animator.getAnimatedValue(0, 100, 0));
		for (int i = 0; i < 5; i++) animator.update();
		// After 5 of 10 updates, a move from 100 to 0 is at 9, so progress is eased, not linear;
		// the same stage from 0 to 99 gives 90.
		assertEquals(9, animator.getAnimatedValue(0, 100, 0));
		assertEquals(90, animator.getAnimatedValue(99, 0, 0));
		// A partial tick of 0.5 carries the value further, from 9 to 6.
		assertEquals(6, animator.getAnimatedValue(0, 100, 0.5f));
		for (int i = 0; i < 5; i++) animator.update();
		assertFalse(animator.isAnimating());
		assertEquals(0, animator.getAnimatedValue(0, 100, 0));
	}

	/** The strip's left edge at 427 wide: 424 hidden, 324 fully in. */
	@Test
	void thePreviewSlidesInAndOutOver10TicksEach() {
		Minecraft mc = new Minecraft(dir.toFile(), 854, 480);
		ScreenshotManager.getInstance().selectedDiary.screenshots.add(new ScreenshotNote(Play.picture(400, 225, 1), new File("a.png")));
		GuiOverlayScreenshoPreview overlay = new GuiOverlayScreenshoPreview(mc);
		overlay.setOpened(true);
		// Half the screen width is 427, and the strip starts at 424, almost off screen.
		assertEquals(424, left(overlay, 0));
		ticks(overlay, 5);
		// After 5 ticks the edge has covered 90 of its 100 pixels, matching the animator's 9 left
		// out of 100.
		assertEquals(334, left(overlay, 0));
		assertEquals(331, left(overlay, 0.5f));
		ticks(overlay, 5);
		assertEquals(324, left(overlay, 0));
		ticks(overlay, 85);
		// At 95 ticks the strip is back at 334 and no longer fully in.
		assertEquals(334, left(overlay, 0));
		ticks(overlay, 4);
		assertTrue(overlay.getOpened());
		ticks(overlay, 1);
		// The overlay is still open through 99 ticks and closes on the 100th.
		assertFalse(overlay.getOpened());
	}

	static void ticks(GuiOverlayScreenshoPreview overlay, int ticks) {
		for (int i = 0; i < ticks; i++) overlay.onUpdate(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	static int left(GuiOverlayScreenshoPreview overlay, float partialTicks) {
		GL11.newFrame();
		overlay.onDrawOverlay(new RenderGameOverlayEvent.Post(Minecraft.func_71410_x().scaled(), partialTicks));
		// The third space-separated word of the first drawn line is the corner as x,y, and its x
		// is the left edge.
		String corner = GL11.lastFrame.get(0).split(" ")[2];
		return Integer.parseInt(corner.substring(0, corner.indexOf(',')));
	}
}
