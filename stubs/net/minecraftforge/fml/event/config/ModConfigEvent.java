// Stand-in for Forge's ModConfigEvent: posted on the mod bus when a config is loaded or reloaded.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
}
