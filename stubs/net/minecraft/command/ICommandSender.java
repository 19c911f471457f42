// Stand-in for the game (Minecraft 1.7.10): whoever runs a command.
package net.minecraft.command;

public interface ICommandSender {
	String func_70005_c_();
}
