// Stand-in for Forge's RegisterEvent: posted once on each mod bus when registries open.
package net.minecraftforge.registries;

public class RegisterEvent {
}
