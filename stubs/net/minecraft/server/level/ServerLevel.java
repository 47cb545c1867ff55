// Stand-in for Minecraft's ServerLevel: rain, water source positions and biomes, nothing generated.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class ServerLevel extends Level {
    public boolean raining;
    public final Set<BlockPos> waterSources = new HashSet<>();
    public final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    private final Holder<Biome> defaultBiome;

    public ServerLevel(long seed, Holder<Biome> defaultBiome) {
        super(false, seed);
        this.defaultBiome = defaultBiome;
    }

    public FluidState m_6425_(BlockPos pos) {
        return new FluidState(waterSources.contains(pos) ? Fluids.f_76193_ : null);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return biomes.getOrDefault(pos, defaultBiome);
    }

    /**
     * Ignores pos; the game's version also checks the sky above pos and the biome's precipitation.
     */
    public boolean m_46758_(BlockPos pos) {
        return raining;
    }
}
