/*
 * Defines an ICommand named "screenshotdiary" with the aliases "screenshotdiary" and "scd".
 * Running it hands the singleton ScreenshotManager's theDiary to export2word, whatever was typed.
 * The other ICommand methods return fixed values: 0, null, false or true.
 */
package com.lorvaria.scdiary.command;

import com.lorvaria.scdiary.management.ScreenshotManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class CommandExportMSWord implements ICommand
{

    @Override
    public int compareTo(Object other)
    {
        return 0;
    }

    @Override
    public String func_71518_a(ICommandSender sender) 
    {
        return null;
    }

    @Override
    public boolean func_82358_a(String[] args, int index) 
    {
        return false;
    }

    @Override
    public String func_71517_b() 
    {
        return "screenshotdiary";
    }

    @Override
    public List func_71514_a() 
    {
        // A new list is returned on each call, holding the primary name "screenshotdiary" again
        // plus the short form "scd".
        List<String> alias = new ArrayList<String>();
        alias.add("screenshotdiary");
        alias.add("scd");
        
        return alias;
    }

    /**
     * Ignores the sender and the arguments and always exports theDiary. export2word reports a
     * failure in chat.
     */
    @Override
    public void func_71515_b(ICommandSender player, String[] args) 
    {        
        try
        {
            ScreenshotManager.getInstance().export2word(ScreenshotManager.getInstance().theDiary);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) 
    {
        return true;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) 
    {
        return null;
    }

	
	
}
