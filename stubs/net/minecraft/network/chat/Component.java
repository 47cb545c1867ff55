// Stand-in for Minecraft's Component: a translation key and its style, never rendered.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String key, ChatFormatting style) {
    public static Component m_237115_(String key) {
        return new Component(key, null);
    }

    /**
     * Returns a copy; Minecraft restyles the component itself.
     */
    public Component m_130940_(ChatFormatting format) {
        return new Component(key, format);
    }
}
