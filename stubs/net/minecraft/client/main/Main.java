// Stand-in for the game (Minecraft 1.7.10): starts the game at 854x480 with one mod, then plays a
// session read from standard input, one action a line. It renders nothing: `look` prints what the
// last frame drew.
package net.minecraft.client.main;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class Main {
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: Main MODCLASS [GAMEDIR]");
			System.exit(2);
		}
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		System.setProperty("log4j.shutdownHookEnabled", "false");
		Minecraft mc = start(args[0], new File(args.length > 1 ? args[1] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			try {
				run(mc, line.trim());
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		System.exit(0);
	}

	/** Starts the game at 854x480 in gameDir and loads the mod. */
	public static Minecraft start(String modClass, File gameDir) throws Exception {
		Minecraft mc = new Minecraft(gameDir, 854, 480);
		FMLCommonHandler.instance().loadMod(Class.forName(modClass));
		mc.drawFrame();
		return mc;
	}

	/** Waits for the work that an action started on other threads, such as saving a screenshot. */
	public static void settle() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread != Thread.currentThread() && !thread.isDaemon()) thread.join(10000);
		}
	}

	/** Carries out one action of a session, and waits for the work it started. */
	public static void run(Minecraft mc, String line) throws Exception {
		act(mc, line.trim());
		settle();
	}

	private static void act(Minecraft mc, String line) throws Exception {
		String[] words = line.split("\\s+");
		String rest = line.substring(words[0].length()).trim();
		switch (words[0]) {
		case "key":
			key(mc, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
			break;
		case "type":
			for (char character : rest.toCharArray()) {
				int code = character == ' ' ? Keyboard.KEY_SPACE : Keyboard.getKeyIndex(String.valueOf(character).toUpperCase());
				mc.keyDown(code, character);
				mc.keyUp(code);
			}
			break;
		case "click":
			mc.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "drag":
			mc.drag(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "tick":
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; --i) mc.runTick();
			break;
		case "chat":
			if (!rest.startsWith("/") || ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, rest) == 0) {
				System.out.println("[CHAT] <" + mc.field_71439_g.func_70005_c_() + "> " + rest);
			}
			break;
		case "show":
			mc.show(ImageIO.read(new File(rest)));
			mc.drawFrame();
			break;
		case "pos":
			mc.field_71439_g.field_70165_t = Double.parseDouble(words[1]);
			mc.field_71439_g.field_70163_u = Double.parseDouble(words[2]);
			mc.field_71439_g.field_70161_v = Double.parseDouble(words[3]);
			break;
		case "time":
			mc.field_71441_e.time = Long.parseLong(words[1]);
			break;
		case "resize":
			if (mc.field_71462_r != null) mc.field_71462_r.func_146280_a(mc, mc.scaled().func_78326_a(), mc.scaled().func_78328_b());
			mc.drawFrame();
			break;
		case "look":
			for (String drawn : GL11.lastFrame) System.out.println("  " + drawn);
			break;
		case "":
			break;
		default:
			System.out.println("unknown action: " + line);
		}
	}

	/** Presses a key such as F2, CTRL+A or SHIFT+LEFT, holds it for some ticks and lets go. */
	private static void key(Minecraft mc, String name, int ticks) {
		String[] parts = name.toUpperCase().split("\\+");
		String main = parts[parts.length - 1];
		boolean ctrl = false, shift = false;
		for (int i = 0; i < parts.length - 1; ++i) {
			int modifier = modifier(parts[i]);
			ctrl |= modifier == Keyboard.KEY_LCONTROL;
			shift |= modifier == Keyboard.KEY_LSHIFT;
			mc.keyDown(modifier, '\0');
		}
		int code = Keyboard.getKeyIndex(main);
		if (code == 0) throw new IllegalArgumentException("no key " + main);
		char character = '\0';
		if (main.length() == 1) character = ctrl && Character.isLetter(main.charAt(0)) ? (char) (main.charAt(0) - 'A' + 1) : shift ? main.charAt(0) : main.toLowerCase().charAt(0);
		else if (code == Keyboard.KEY_RETURN) character = '\r';
		else if (code == Keyboard.KEY_BACK) character = '\b';
		else if (code == Keyboard.KEY_SPACE) character = ' ';
		mc.keyDown(code, character);
		for (int i = 0; i < ticks; ++i) mc.runTick();
		mc.keyUp(code);
		for (int i = parts.length - 2; i >= 0; --i) mc.keyUp(modifier(parts[i]));
	}

	/** The left key of a modifier named CTRL or SHIFT. */
	private static int modifier(String name) {
		return Keyboard.getKeyIndex(name.startsWith("CTRL") ? "LCONTROL" : "L" + name);
	}
}
