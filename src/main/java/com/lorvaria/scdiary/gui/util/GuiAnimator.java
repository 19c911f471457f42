/*
 * Eases an integer from a previous value to a current one: the counter starts at 10 on
 * construction, and each update() call lowers it by one until it reaches 0.
 */
package com.lorvaria.scdiary.gui.util;

/**
 * An animation effect around selected item
 */
public class GuiAnimator {
    private static final int ANIMATION_TICK = 10;

    private int animationCounter = 0;

    public GuiAnimator() {
        this.animationCounter = ANIMATION_TICK;
    }

    public void update() {
        if (this.animationCounter > 0) this.animationCounter--;
    }

    public int getAnimatedValue(final int cur, final int prev, final float partialTick) {
        if (this.animationCounter > 0) {
            final int difference = Math.abs(cur-prev);
            final int sign = Integer.signum(cur-prev);
            final double base = Math.log(difference+1)/ANIMATION_TICK;
            // The offset is exp(ln(d+1)*t/10)-1, which equals d when t=10 (giving prev) and 0 when
            // t=0 (giving cur). For example, prev 0, cur 100 and t=5 give 100-(√101-1) ≈ 90.
            final double value = cur-sign*(Math.exp(base*(this.animationCounter-partialTick))-1.0);
            return (int)value;
        }
        return cur;
    }

    public boolean isAnimating() {
        return this.animationCounter > 0;
    }
}
