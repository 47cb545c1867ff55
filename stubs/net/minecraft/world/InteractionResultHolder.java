// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T value) {
    public static <T> InteractionResultHolder<T> m_19092_(T value, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? "success" : "consume", value);
    }
}
