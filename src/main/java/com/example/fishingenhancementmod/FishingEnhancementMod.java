/*
 * Forge constructs this class through the @Mod annotation. The constructor attaches the item and
 * enchantment deferred registers to the mod event bus, subscribes a creative-tab listener and
 * registers a COMMON config built from Config.SPEC. When tab contents are built, the listener adds
 * the five ModItems rods to one tab.
 */
package com.example.fishingenhancementmod;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(FishingEnhancementMod.MODID)
public class FishingEnhancementMod {
    public static final String MODID = "fishingenhancementmod";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The registers must be attached to the mod bus here, before registry events fire; otherwise
     * the RegistryObject.get calls in addCreative would have nothing to resolve.
     */
    public FishingEnhancementMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        ModItems.register(modEventBus);
        ModEnchantments.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Every other tab is ignored, so the rods go into this one tab only, in the order listed.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.IRON_FISHING_ROD.get());
            event.m_246326_(ModItems.GOLD_FISHING_ROD.get());
            event.m_246326_(ModItems.DIAMOND_FISHING_ROD.get());
            event.m_246326_(ModItems.NETHERITE_FISHING_ROD.get());
            event.m_246326_(ModItems.STAR_FISHING_ROD.get());
        }
    }
}
