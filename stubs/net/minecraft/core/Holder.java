// Stand-in for Minecraft's Holder: an entry's key and the tags it carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey key, Set<TagKey> tags) {
    public boolean m_203656_(TagKey tag) {
        return tags.contains(tag);
    }

    public boolean m_203565_(ResourceKey other) {
        return key.equals(other);
    }
}
