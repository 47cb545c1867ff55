/*
 * Queues five fishing-rod items on a deferred item register keyed by the mod id. Each supplier
 * builds an EnhancedFishingRodItem from an Item.Properties, a double and an array of tooltip
 * translation keys, and the star rod also passes a true flag. The items exist only after register
 * has attached ITEMS to the mod event bus and Forge has fired the registry event; the creative-tab
 * listener reads them through these fields after that.
 */
package com.example.fishingenhancementmod;

import com.example.fishingenhancementmod.fishing.EnhancedFishingRodItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS,
            FishingEnhancementMod.MODID
    );

    /**
     * The rod is built inside a supplier rather than eagerly, so its constructor runs during the
     * registry event; the name string becomes the item id under the mod namespace, for example
     * fishingenhancementmod:iron_fishing_rod.
     */
    public static final RegistryObject<Item> IRON_FISHING_ROD = ITEMS.register(
            "iron_fishing_rod",
            () -> new EnhancedFishingRodItem(
                    new Item.Properties().m_41503_(128),
                    1.50,
                    new String[]{
                            "tooltip.fishingenhancementmod.iron_fishing_rod.1",
                            "tooltip.fishingenhancementmod.iron_fishing_rod.2"
                    }
            )
    );

    /**
     * Among the first four rods, gold takes the smallest m_41503_ value (32) but the largest
     * double (4.00), against 128 and 1.50 for iron.
     */
    public static final RegistryObject<Item> GOLD_FISHING_ROD = ITEMS.register(
            "gold_fishing_rod",
            () -> new EnhancedFishingRodItem(
                    new Item.Properties().m_41503_(32),
                    4.00,
                    new String[]{
                            "tooltip.fishingenhancementmod.gold_fishing_rod.1",
                            "tooltip.fishingenhancementmod.gold_fishing_rod.2"
                    }
            )
    );

    public static final RegistryObject<Item> DIAMOND_FISHING_ROD = ITEMS.register(
            "diamond_fishing_rod",
            () -> new EnhancedFishingRodItem(
                    new Item.Properties().m_41503_(192),
                    2.25,
                    new String[]{
                            "tooltip.fishingenhancementmod.diamond_fishing_rod.1",
                            "tooltip.fishingenhancementmod.diamond_fishing_rod.2"
                    }
            )
    );

    /**
     * Same multiplier as diamond, with twice the durability and the fire resistance that diamond
     * lacks.
     */
    public static final RegistryObject<Item> NETHERITE_FISHING_ROD = ITEMS.register(
            "netherite_fishing_rod",
            () -> new EnhancedFishingRodItem(
                    new Item.Properties().m_41503_(384).m_41486_(),
                    2.25,
                    new String[]{
                            "tooltip.fishingenhancementmod.netherite_fishing_rod.1",
                            "tooltip.fishingenhancementmod.netherite_fishing_rod.2"
                    }
            )
    );

    /**
     * Only this rod uses the four-argument constructor; apart from the extra true, it differs from
     * the netherite rod only in its larger m_41503_ value (512 against 384) and a third tooltip
     * key.
     */
    public static final RegistryObject<Item> STAR_FISHING_ROD = ITEMS.register(
            "star_fishing_rod",
            () -> new EnhancedFishingRodItem(
                    new Item.Properties().m_41503_(512).m_41486_(),
                    2.25,
                    true,
                    new String[]{
                            "tooltip.fishingenhancementmod.star_fishing_rod.1",
                            "tooltip.fishingenhancementmod.star_fishing_rod.2",
                            "tooltip.fishingenhancementmod.star_fishing_rod.3"
                    }
            )
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
