/*
 * Wires the mod into the game at initialization. It registers the key bindings, then creates one
 * preview overlay and registers it on both the FML bus and the Forge event bus, adds a key input
 * handler and a client command, and loads the diary through the ScreenshotManager singleton. A JVM
 * shutdown hook saves the diary on exit. The overlay is kept in a field so other code can reach it
 * through the static instance and getOverlay; it stays null until init runs.
 */
package com.lorvaria.scdiary;

import com.lorvaria.scdiary.command.CommandExportMSWord;
import com.lorvaria.scdiary.gui.GuiOverlayScreenshoPreview;
import com.lorvaria.scdiary.handler.KeyInputHandler;
import com.lorvaria.scdiary.keybindings.ModKeyBindings;
import com.lorvaria.scdiary.management.ScreenshotManager;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's main class, which the game loads.
 */
@Mod(modid = ScrReferences.MODID, name = ScrReferences.NAME, version = ScrReferences.VERSION)
public class ScreenshotDiary {
	@Mod.Instance(ScrReferences.MODID)
	public static ScreenshotDiary instance;

	public static Logger logger = LogManager.getLogger(ScrReferences.MODID);

	private GuiOverlayScreenshoPreview overlay;

	/**
	 * Registers the key bindings, the preview overlay, the key handler and the export command,
	 * loads the diary, and saves it when the game closes.
	 */
	@Mod.EventHandler
	public void init(final FMLInitializationEvent event) {
		ModKeyBindings.init();

		this.overlay = new GuiOverlayScreenshoPreview(Minecraft.func_71410_x());
		FMLCommonHandler.instance().bus().register(this.overlay);
		// Registered on both buses because the overlay takes client tick events from the FML bus
		// and render-overlay events from the Forge bus.
		MinecraftForge.EVENT_BUS.register(this.overlay);
		FMLCommonHandler.instance().bus().register(new KeyInputHandler());
		ClientCommandHandler.instance.func_71560_a(new CommandExportMSWord());

		ScreenshotManager.getInstance().loadScreenshots();
		// The save runs when the JVM stops, not on a game event, so an IOException there can only
		// be logged.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				try {
					ScreenshotManager.getInstance().saveScreenshots();
				} catch (final IOException e) {
					logger.error("Couldn't save the diary", e);
				}
			}
		});
	}

	public GuiOverlayScreenshoPreview getOverlay() {
		return this.overlay;
	}
}
