package com.example.fishingenhancementmod;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Loads the mod once for all tests, as the example does, and reloads its config as the host would.
 */
final class Host {
    static final ModLoader LOADER = load();
    /** Config's fields as the loader left them, before any test reloads the config. */
    static final int LOADED_MIN_CHECK_DELAY_TICKS = Config.minCheckDelayTicks;
    static final double LOADED_BOOK_DROP_CHANCE = Config.bookDropChance;
    private static final Map<String, Object> DEFAULTS = new LinkedHashMap<>();

    static {
        Config.SPEC.getValues().forEach((name, value) -> DEFAULTS.put(name, value.get()));
    }

    private static ModLoader load() {
        try {
            return new ModLoader(FishingEnhancementMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets name/value pairs on the spec and posts ModConfigEvent again. */
    @SuppressWarnings("unchecked")
    static void configure(Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            ((ForgeConfigSpec.ConfigValue<Object>) Config.SPEC.getValues().get((String) namesAndValues[i])).set(namesAndValues[i + 1]);
        }
        LOADER.context.getModEventBus().post(new ModConfigEvent());
    }

    static void restoreDefaults() {
        DEFAULTS.forEach((name, value) -> configure(name, value));
    }
}
