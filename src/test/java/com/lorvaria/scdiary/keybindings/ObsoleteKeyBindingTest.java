/*
 * Checks that ModKeyBindings.init puts an ObsoleteKeyBinding in the game's screenshot binding slot
 * and drops the game's own binding from the key list. It also checks that the proxy follows the
 * mod's bindScreenshot: it sees F2 go down and up, a rebind moves bindScreenshot while the proxy
 * keeps -1 as its own key, and compareTo answers as bindScreenshot does.
 */
package com.lorvaria.scdiary.keybindings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

class ObsoleteKeyBindingTest {
	@TempDir
	Path dir;

	@Test
	void theGamesScreenshotKeyForwardsToTheModsF2() {
		Minecraft mc = new Minecraft(dir.toFile(), 854, 480);
		KeyBinding games = mc.field_71474_y.field_151447_Z;
		ModKeyBindings.init();
		KeyBinding proxy = mc.field_71474_y.field_151447_Z;
		assertTrue(proxy instanceof ObsoleteKeyBinding);
		assertFalse(Arrays.asList(mc.field_71474_y.field_74324_K).contains(games));
		mc.keyDown(Keyboard.KEY_F2, '\0');
		assertTrue(proxy.func_151470_d());
		assertTrue(proxy.func_151468_f());
		// The one press was used up by the first call.
		assertFalse(proxy.func_151468_f());
		mc.keyUp(Keyboard.KEY_F2);
		assertFalse(proxy.func_151470_d());
		proxy.func_151462_b(Keyboard.KEY_F3);
		assertEquals(Keyboard.KEY_F3, ModKeyBindings.bindScreenshot.func_151463_i());
		assertEquals(-1, proxy.func_151463_i());
		KeyBinding other = new KeyBinding("key.other", 0, "key.categories.misc");
		assertEquals(ModKeyBindings.bindScreenshot.compareTo(other), proxy.compareTo(other));
		assertEquals(ModKeyBindings.bindScreenshot.compareTo(ModKeyBindings.openScreenshotView), proxy.compareTo(ModKeyBindings.openScreenshotView));
	}
}
