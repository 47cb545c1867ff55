/*
 * Holds a deferred enchantment register under the mod id and queues "bakucho" and "ore_fishing",
 * whose constructors run only when Forge fires the registry event. register must be called with
 * the mod event bus, as the mod constructor does, before these RegistryObject fields resolve.
 */
package com.example.fishingenhancementmod;

import com.example.fishingenhancementmod.fishing.BakuchoEnchantment;
import com.example.fishingenhancementmod.fishing.OreFishingEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(
            ForgeRegistries.ENCHANTMENTS,
            FishingEnhancementMod.MODID
    );

    public static final RegistryObject<Enchantment> BAKUCHO = ENCHANTMENTS.register(
            "bakucho",
            BakuchoEnchantment::new
    );

    public static final RegistryObject<Enchantment> ORE_FISHING = ENCHANTMENTS.register(
            "ore_fishing",
            OreFishingEnchantment::new
    );

    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
