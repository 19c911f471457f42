package com.lorvaria.scdiary.keybindings;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.apache.commons.lang3.ArrayUtils;
import org.lwjgl.input.Keyboard;

/**
 * A keybinding registry
 */
public class ModKeyBindings {
    public static KeyBinding openScreenshotView;
    public static KeyBinding bindScreenshot;

    /**
     * Creates key bindings and registers them. Should be called during initialization
     */
    public static void init() {
        final Minecraft mc = Minecraft.func_71410_x();

        //Remove default screenshot button - to unify a bind screenshot feature
        mc.field_71474_y.field_74324_K = ArrayUtils.removeElement(mc.field_71474_y.field_74324_K, mc.field_71474_y.field_151447_Z);

        openScreenshotView = new KeyBinding("key.openscreenshotview", Keyboard.KEY_F10, "key.categoreis.screenshot_diary");
        bindScreenshot = new KeyBinding("key.bindscreenshot", Keyboard.KEY_F2, "key.categoreis.screenshot_diary");

        ClientRegistry.registerKeyBinding(openScreenshotView);
        ClientRegistry.registerKeyBinding(bindScreenshot);
        // Must follow the creation of bindScreenshot. The proxy forwards to it, so code reading
        // this field sees the mod key's state. The proxy is not in the key list edited above.
        mc.field_71474_y.field_151447_Z = new ObsoleteKeyBinding(bindScreenshot);
    }
}
