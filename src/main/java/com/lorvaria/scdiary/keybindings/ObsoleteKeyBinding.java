/*
 * Stands in for another KeyBinding. It is built from that binding's description and category with
 * key code -1, and every override except func_151463_i forwards to the wrapped binding.
 */
package com.lorvaria.scdiary.keybindings;

import net.minecraft.client.settings.KeyBinding;

/**
 * A dummy keybinding to unify an action between the main screenshot feature on Minecraft and bind screenshot feature.
 */
public class ObsoleteKeyBinding extends KeyBinding {
    private KeyBinding keybind;

    public ObsoleteKeyBinding(final String langName, final int defCode, final String category) {
        super(langName, defCode, category);
    }

    public ObsoleteKeyBinding(final KeyBinding keybind) {
        // The -1 passed here keeps this object from holding a key code of its own.
        super(keybind.func_151464_g(), -1, keybind.func_151466_e());
        this.keybind = keybind;
    }

    @Override
    public boolean func_151470_d() {
        return this.keybind.func_151470_d();
    }

    @Override
    public boolean func_151468_f() {
        return this.keybind.func_151468_f();
    }

    @Override
    public int func_151463_i() {
        // Always -1, while KeyInputHandler passes this method's result to Keyboard.isKeyDown as a
        // key code.
        return -1;
    }

    @Override
    public void func_151462_b(final int code) {
        this.keybind.func_151462_b(code);
    }

    @Override
    public int compareTo(final KeyBinding another) {
        return this.keybind.compareTo(another);
    }

}
