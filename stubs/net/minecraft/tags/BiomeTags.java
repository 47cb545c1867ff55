// Stand-in for Minecraft's BiomeTags.
package net.minecraft.tags;

public class BiomeTags {
    public static final TagKey f_207603_ = new TagKey("minecraft:is_ocean");
    public static final TagKey f_207605_ = new TagKey("minecraft:is_river");
}
