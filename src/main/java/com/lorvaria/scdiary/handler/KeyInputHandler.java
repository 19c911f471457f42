/*
 * Client handlers for the mod's two keys. Holding the screenshot key saves a capture into the
 * currently selected diary folder, and the view key switches between showing the overlay and
 * opening the folder screen.
 */
package com.lorvaria.scdiary.handler;

import com.lorvaria.scdiary.ScreenshotDiary;
import com.lorvaria.scdiary.gui.GuiScreenshotDiaryFolder;
import com.lorvaria.scdiary.keybindings.ModKeyBindings;
import com.lorvaria.scdiary.management.ScreenshotManager;
import com.lorvaria.util.ScreenshotUtil;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * A handler class for during game-play
 */
public class KeyInputHandler {
    /**
     * Counts ticks the screenshot key has been held, modulo 20; zero means the current held tick
     * captures.
     */
    private int tickPressed;

    /**
     * A method for a bind-screenshot method.
     */
    @SubscribeEvent
    public void onClientTick(final TickEvent.ClientTickEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        if (event.phase == TickEvent.Phase.START) {
            // Polls the key code directly on every START tick, so a capture can happen while the
            // key stays down.
            if (Keyboard.isKeyDown(ModKeyBindings.bindScreenshot.func_151463_i())) {
                if (this.tickPressed == 0) {
                    ScreenshotUtil.saveScreenshot(ScreenshotManager.getInstance().selectedDiary.getPath(), null, mc.field_71443_c, mc.field_71440_d, mc);
                }

                this.tickPressed++;
                // Wrapping at 20 makes a held key capture again every 20 ticks, as the count runs
                // 0, 1, …, 19 and back to 0; releasing the key resets it.
                this.tickPressed %= 20;
            } else {
                this.tickPressed = 0;
            }
        }
    }

    /**
     * A method after key-input -> enabling/disabling an overlay
     */
    @SubscribeEvent
    public void onKeyInput(final InputEvent.KeyInputEvent event) {
        if (ModKeyBindings.openScreenshotView.func_151468_f()) {
            // If the overlay is shown, it is hidden and the folder screen opens; otherwise the
            // overlay is shown.
            if (ScreenshotDiary.instance.getOverlay().getOpened()) {
                ScreenshotDiary.instance.getOverlay().setOpened(false);
                Minecraft.func_71410_x().func_147108_a(new GuiScreenshotDiaryFolder());
            } else {
                ScreenshotDiary.instance.getOverlay().setOpened(true);
            }
        }
    }
}
