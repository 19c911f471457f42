// Stand-in for FML: a mod loading stage's event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
