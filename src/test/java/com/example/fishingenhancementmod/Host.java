package com.example.fishingenhancementmod;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Loads the mod once for all tests, as the example does, and reloads its config as the host would.
 */
final class Host {
    /**
     * Declared first so the Config fields read below already hold the values the load produced.
     */
    static final ModLoader LOADER = load();
    /** Config's fields as the loader left them, before any test reloads the config. */
    static final int LOADED_MIN_CHECK_DELAY_TICKS = Config.minCheckDelayTicks;
    static final double LOADED_BOOK_DROP_CHANCE = Config.bookDropChance;
    static final Holder<Biome> OCEAN = new Holder<>(new ResourceKey("minecraft:ocean"), Set.of(BiomeTags.f_207603_));
    private static final Map<String, Object> DEFAULTS = new LinkedHashMap<>();

    static {
        // Snapshot of every spec value at class load, which restoreDefaults replays; LinkedHashMap
        // keeps the spec's order.
        Config.SPEC.getValues().forEach((name, value) -> DEFAULTS.put(name, value.get()));
    }

    private static ModLoader load() {
        try {
            return new ModLoader(FishingEnhancementMod.class);
        } catch (Exception e) {
            // Wrapped so the checked exception can escape a static field initializer.
            throw new IllegalStateException(e);
        }
    }

    /** Sets name/value pairs on the spec and posts ModConfigEvent again. */
    static void configure(Object... namesAndValues) {
        // Arguments come in name, value pairs; an odd count throws on the last name's missing
        // value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // Reposting the event makes Config reread the spec into its fields, as LoadTest checks.
        LOADER.context.getModEventBus().post(new ModConfigEvent());
    }

    static void restoreDefaults() {
        DEFAULTS.forEach(Host::set);
        // With no pairs, configure only reposts the event.
        configure();
    }

    @SuppressWarnings("unchecked")
    private static void set(String name, Object value) {
        ((ForgeConfigSpec.ConfigValue<Object>) Config.SPEC.getValues().get(name)).set(value);
    }

    /** A new player in a new world of one biome, with a water source three blocks away or none. */
    static ServerPlayer player(Holder<Biome> biome, boolean water) {
        ServerLevel level = new ServerLevel(7L, biome);
        if (water) {
            // Water at (3, 62, 3): three blocks along x and z and one below the player at (0.5,
            // 63, 0.5).
            level.waterSources.add(new BlockPos(3, 62, 3));
        }
        return new ServerPlayer(level, "Tester", 0.5, 63, 0.5);
    }
}
