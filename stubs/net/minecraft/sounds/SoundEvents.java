// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Strings here, not SoundEvent objects.
     */
    public static final String f_11939_ = "entity.fishing_bobber.retrieve";
    public static final String f_11941_ = "entity.fishing_bobber.throw";
}
