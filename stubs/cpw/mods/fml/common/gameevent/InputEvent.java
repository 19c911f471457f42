// Stand-in for FML: input events.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
	/** Posted when a key goes down with no screen open. */
	public static class KeyInputEvent extends InputEvent {
	}
}
