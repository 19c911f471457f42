// Stand-in for FML: the base of events.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
