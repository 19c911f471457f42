// Stand-in for the game (Minecraft 1.7.10): the running game object and the host's loop (ticks,
// frames, input as the game delivers it). It renders nothing.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Minecraft {
	private static Minecraft theMinecraft;
	/** The game's clock in milliseconds; a tick advances it by 50. */
	private static long clock;
	private long lastClick;

	public GameSettings field_71474_y = new GameSettings();
	public int field_71443_c;
	public int field_71440_d;
	public File field_71412_D;
	public GuiIngame field_71456_v = new GuiIngame();
	/**
	 * Here the player and world exist from construction, unlike the game, where both stay null
	 * until a world is loaded.
	 */
	public EntityPlayer field_71439_g = new EntityPlayer("Player", 0, 64, 0);
	public World field_71441_e = new World();
	public FontRenderer field_71466_p = new FontRenderer();
	/** The open screen, or null. */
	public GuiScreen field_71462_r;
	/** What the display shows: the picture a screenshot captures. */
	public BufferedImage display;
	public int mouseX, mouseY;
	private final TextureManager textureManager = new TextureManager();
	private final Framebuffer framebuffer;

	public Minecraft(File gameDir, int displayWidth, int displayHeight) {
		theMinecraft = this;
		this.field_71412_D = gameDir;
		gameDir.mkdirs();
		this.field_71443_c = displayWidth;
		this.field_71440_d = displayHeight;
		this.framebuffer = new Framebuffer(displayWidth, displayHeight);
		this.display = new BufferedImage(displayWidth, displayHeight, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = this.display.createGraphics();
		g.setColor(new Color(0x78A7FF));
		g.fillRect(0, 0, displayWidth, displayHeight);
		g.dispose();
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	/** The game's clock in milliseconds. */
	public static long func_71386_F() {
		// Unlike the game, which reads the system timer, this time moves only when runTick adds to
		// it, so it stands still between ticks.
		return clock;
	}

	public TextureManager func_110434_K() {
		return this.textureManager;
	}

	public Framebuffer func_147110_a() {
		return this.framebuffer;
	}

	public ScaledResolution scaled() {
		return new ScaledResolution(this, this.field_71443_c, this.field_71440_d);
	}

	/** Displays a screen; null closes the open one. */
	public void func_147108_a(GuiScreen screen) {
		GuiScreen old = this.field_71462_r;
		if (old != null) old.func_146281_b();
		// Null here just leaves no screen open, unlike the game, which opens the main menu instead
		// when no world is loaded.
		this.field_71462_r = screen;
		if (old != screen) System.out.println("[SCREEN] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		if (screen != null) {
			ScaledResolution res = scaled();
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	/** The display shows this picture, scaled to the display. */
	public void show(BufferedImage picture) {
		java.awt.Graphics2D g = this.display.createGraphics();
		g.drawImage(picture, 0, 0, this.field_71443_c, this.field_71440_d, null);
		g.dispose();
	}

	public void runTick() {
		clock += 50;
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.field_71462_r != null) this.field_71462_r.func_73876_c();
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		drawFrame();
	}

	public void drawFrame() {
		GL11.newFrame();
		ScaledResolution res = scaled();
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(res, 0f));
		if (this.field_71462_r != null) this.field_71462_r.func_73863_a(this.mouseX, this.mouseY, 0f);
	}

	public void keyDown(int key, char character) {
		Keyboard.setKeyDown(key, true);
		if (this.field_71462_r == null) {
			KeyBinding.setKeyBindState(key, true);
			KeyBinding.onTick(key);
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		} else {
			this.field_71462_r.keyInput(character, key);
		}
		drawFrame();
	}

	public void keyUp(int key) {
		Keyboard.setKeyDown(key, false);
		KeyBinding.setKeyBindState(key, false);
		drawFrame();
	}

	/** A left click at GUI coordinates. */
	public void click(int x, int y) {
		this.mouseX = x;
		this.mouseY = y;
		this.lastClick = clock;
		Mouse.setButtonDown(0, true);
		if (this.field_71462_r != null) this.field_71462_r.mouseInput(x, y, 0, true);
		drawFrame();
		Mouse.setButtonDown(0, false);
		if (this.field_71462_r != null) this.field_71462_r.mouseInput(x, y, 0, false);
		drawFrame();
	}

	/** Moves the mouse with the left button held, at GUI coordinates. */
	public void drag(int x, int y) {
		this.mouseX = x;
		this.mouseY = y;
		if (this.field_71462_r != null) this.field_71462_r.mouseDrag(x, y, 0, clock - this.lastClick);
		drawFrame();
	}
}
