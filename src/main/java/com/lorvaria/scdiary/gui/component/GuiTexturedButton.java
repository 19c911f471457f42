/*
 * Draws a button as one texture stretched over its rectangle, tinted by state, with an empty
 * label. Each draw recomputes the hover flag from the mouse position, passes it to the two
 * inherited hooks, picks a tint from the field_146124_l, hover and packedFGColour checks, and
 * binds textureLocation before GuiUtil.drawTexturedRect fills the bounds.
 */
package com.lorvaria.scdiary.gui.component;

import com.lorvaria.scdiary.gui.util.GuiUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiTexturedButton extends GuiButton {
    protected ResourceLocation textureLocation;

    public GuiTexturedButton(int id, int xPosition, int yPosition, int width, int height, ResourceLocation texture) {
        super(id, xPosition, yPosition, width, height, "");
        textureLocation = texture;
    }

    /**
     * Draws this button to the screen.
     */
    public void func_146112_a(Minecraft mc, int curX, int curY)
    {
        if (this.field_146125_m)
        {
            GL11.glColor4f(1f, 1f, 1f, 1f);

            // Hover test on the button's rectangle, with the right and bottom edges exclusive.
            this.field_146123_n = curX >= this.field_146128_h
                    && curY >= this.field_146129_i &&
                    curX < this.field_146128_h + this.field_146120_f &&
                    curY < this.field_146129_i + this.field_146121_g;

            this.func_146114_a(this.field_146123_n);
            this.func_146119_b(mc, curX, curY);
            int color = 14737632;

            // The checks are in priority order: a false field_146124_l wins over hover, and hover
            // wins over a non-zero packedFGColour.
            if (!this.field_146124_l)
                color = 10526880;

            else if (this.field_146123_n)
                color = 16777120;

            else if (this.packedFGColour != 0)
                color = this.packedFGColour;

            // Blending lets the texture's alpha show through; each 8-bit channel is then scaled to
            // 0..1, e.g. 0x102030 gives 16/255, 32/255 and 48/255.
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // The tint goes to GL: the tessellator drops a colour set before its quad begins.
            GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, 1f);
            mc.func_110434_K().func_110577_a(textureLocation);
            GuiUtil
                    .drawTexturedRect(field_146128_h, field_146129_i, field_146120_f, field_146121_g);
            // Reset to white so later drawing is not tinted.
            GL11.glColor4f(1f, 1f, 1f, 1f);
        }
    }
}
