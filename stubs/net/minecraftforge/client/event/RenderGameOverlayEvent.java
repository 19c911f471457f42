// Stand-in for Forge: the event posted while the game draws its overlay.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event {
	public final ElementType type;
	public final ScaledResolution resolution;
	public final float partialTicks;

	public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution, float partialTicks) {
		this.type = type;
		this.resolution = resolution;
		this.partialTicks = partialTicks;
	}

	public enum ElementType {
		ALL
	}

	/** Posted after the whole overlay is drawn. */
	public static class Post extends RenderGameOverlayEvent {
		public Post(ScaledResolution resolution, float partialTicks) {
			super(ElementType.ALL, resolution, partialTicks);
		}
	}
}
