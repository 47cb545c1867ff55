/*
 * Checks what loading the mod leaves behind: the registry entries, the config registered with the
 * loader, and which creative tab holds which items. Default config values are read from fields
 * that Host captured before any test reloaded the config. It also posts a config reload with
 * invalid values to see how the loaded fields are corrected.
 */
package com.example.fishingenhancementmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loaderRegistersRodsEnchantmentsAndConfigAndFillsToolsTab() {
        // A copy, so removing the tools tab below leaves the loader's shared map unchanged for the
        // other tests.
        Map<ResourceKey, List<Item>> tabs = new HashMap<>(Host.LOADER.tabs);
        assertSame(ModItems.IRON_FISHING_ROD.get(), ForgeRegistries.ITEMS.get("fishingenhancementmod:iron_fishing_rod"));
        assertSame(ModItems.GOLD_FISHING_ROD.get(), ForgeRegistries.ITEMS.get("fishingenhancementmod:gold_fishing_rod"));
        assertSame(ModItems.DIAMOND_FISHING_ROD.get(), ForgeRegistries.ITEMS.get("fishingenhancementmod:diamond_fishing_rod"));
        assertSame(ModItems.NETHERITE_FISHING_ROD.get(), ForgeRegistries.ITEMS.get("fishingenhancementmod:netherite_fishing_rod"));
        assertSame(ModItems.STAR_FISHING_ROD.get(), ForgeRegistries.ITEMS.get("fishingenhancementmod:star_fishing_rod"));
        assertSame(ModEnchantments.BAKUCHO.get(), ForgeRegistries.ENCHANTMENTS.get("fishingenhancementmod:bakucho"));
        assertSame(ModEnchantments.ORE_FISHING.get(), ForgeRegistries.ENCHANTMENTS.get("fishingenhancementmod:ore_fishing"));

        // The spec is registered as the COMMON config.
        assertSame(Config.SPEC, Host.LOADER.context.configs.get(ModConfig.Type.COMMON));
        // Host read these while loading, before any test's configure call, so they are the spec
        // defaults of 200 and 0.045.
        assertEquals(200, Host.LOADED_MIN_CHECK_DELAY_TICKS);
        assertEquals(0.045, Host.LOADED_BOOK_DROP_CHANCE);

        // The tools tab holds all five rods in this order. Exactly one other tab exists, and it is
        // empty.
        assertEquals(List.of(ModItems.IRON_FISHING_ROD.get(), ModItems.GOLD_FISHING_ROD.get(), ModItems.DIAMOND_FISHING_ROD.get(),
                ModItems.NETHERITE_FISHING_ROD.get(), ModItems.STAR_FISHING_ROD.get()), tabs.remove(CreativeModeTabs.f_256869_));
        assertEquals(1, tabs.size());
        tabs.values().forEach(items -> assertTrue(items.isEmpty()));
    }

    @Test
    void configLoadSwapsReversedDelaysAndTrimsOreBookLevelTwo() {
        try {
            // A min of 900 above a max of 300 is swapped on load. The level-3 and level-2 ratios
            // sum to 1.30, so level 2 is cut to 1 - 0.80 = 0.20.
            Host.configure("minCheckDelayTicks", 900, "maxCheckDelayTicks", 300, "oreBookLevel3Ratio", 0.80, "oreBookLevel2Ratio", 0.50);
            assertEquals(300, Config.minCheckDelayTicks);
            assertEquals(900, Config.maxCheckDelayTicks);
            assertEquals(0.80, Config.oreBookLevel3Ratio);
            // Needs a tolerance because 1 - 0.80 is not exactly 0.20 in doubles.
            assertEquals(0.20, Config.oreBookLevel2Ratio, 1e-9);
        } finally {
            // Resets in finally, because a failed assertion would otherwise leave the odd values
            // in the shared config.
            Host.restoreDefaults();
        }
    }
}
