package com.lorvaria.scdiary.gui.util;

import net.minecraft.client.renderer.Tessellator;

/**
 * Utility class for GUI works.
 */
public class GuiUtil {
    /**
     * Draw a rectangle with acceptance of U and V having the space of [0,1]. This should be called after binding a texture while calling glBindTexture().
     * @param left The vertex of the bottom-left edge of a rectangle
     * @param up The vertex of the top edge of a rectangle
     * @param width The length of the bottom edge of a rectangle
     * @param height The length of the left edge of a rectangle
     */
    public static void drawTexturedRect(final int left, final int up, final int width, final int height) {
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Corners run bottom-left, bottom-right, top-right, top-left. Screen y grows downward, so
        // up+height is the bottom edge. The full 0..1 UV range stretches the whole bound texture
        // over the rectangle.
        tessellator.func_78374_a(left, up+height, 0d, 0d, 1d);
        tessellator.func_78374_a(left+width, up+height, 0d, 1d, 1d);
        tessellator.func_78374_a(left+width, up, 0d, 1d, 0d);
        tessellator.func_78374_a(left, up, 0d, 0d, 0d);
        tessellator.func_78381_a();
    }

}
