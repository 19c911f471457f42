// Stand-in for the game (Minecraft 1.7.10): the player, a name and a position.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;

public class EntityPlayer implements ICommandSender {
	private final String name;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;

	public EntityPlayer(String name, double x, double y, double z) {
		this.name = name;
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	@Override
	public String func_70005_c_() {
		return this.name;
	}
}
