// Stand-in for FML: a slider, its value set from where it is pressed or dragged.
package cpw.mods.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
	private final double minValue;
	private final double maxValue;
	/** Where the slider stands, 0 to 1. */
	private double position;
	private boolean dragging;

	public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix, double minValue,
			double maxValue, double value, boolean showDecimals, boolean drawString) {
		// showDecimals is ignored here, unlike FML, which shows a whole number when it is false.
		super(id, x, y, width, height, drawString ? prefix + value + suffix : "");
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.position = (value - minValue) / (maxValue - minValue);
	}

	public double getValue() {
		return this.minValue + (this.maxValue - this.minValue) * this.position;
	}

	private void slideTo(int mouseX) {
		this.position = Math.min(1, Math.max(0, (mouseX - (this.field_146128_h + 4)) / (double) (this.field_146120_f - 8)));
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (this.dragging) slideTo(mouseX);
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
		slideTo(mouseX);
		this.dragging = true;
		return true;
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		this.dragging = false;
	}
}
