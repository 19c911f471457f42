// Stand-in for Forge: the client's commands, run by name or alias.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
	public static final ClientCommandHandler instance = new ClientCommandHandler();
	private final List<ICommand> commands = new ArrayList<ICommand>();

	public ICommand func_71560_a(ICommand command) {
		this.commands.add(command);
		return command;
	}

	/** Runs "/name args"; 1 when a command the sender may use ran, else 0. */
	public int func_71556_a(ICommandSender sender, String message) {
		String[] words = message.trim().replaceFirst("^/", "").split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (ICommand command : this.commands) {
			List aliases = command.func_71514_a();
			boolean named = command.func_71517_b().equals(words[0]) || aliases != null && aliases.contains(words[0]);
			if (named && command.func_71519_b(sender)) {
				command.func_71515_b(sender, args);
				return 1;
			}
		}
		return 0;
	}
}
