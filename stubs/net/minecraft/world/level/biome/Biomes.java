// Stand-in for Minecraft's Biomes: the keys the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;

public class Biomes {
    public static final ResourceKey f_48207_ = new ResourceKey("minecraft:swamp");
    public static final ResourceKey f_220595_ = new ResourceKey("minecraft:mangrove_swamp");
    public static final ResourceKey f_48217_ = new ResourceKey("minecraft:beach");
}
