/*
 * Covers the rods as items: casting and reeling through use, the star rod's defaults on its first
 * cast, tooltips and glint, and which enchantments apply where. Calling use casts when the player
 * has no hook and reels in when the player has one. The hook's lureSpeed shows how Lure and
 * Bakucho levels combine. Tooltip keys are also checked against the bundled en_us.json.
 */
package com.example.fishingenhancementmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class RodTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh player, world and
     * inventory.
     */
    private final ServerPlayer player = Host.player(Host.OCEAN, true);

    /**
     * Puts the rod in the main hand first, since use reads the stack from the hand it is given.
     */
    private void use(ItemStack rod) {
        player.mainHand = rod;
        rod.m_41720_().m_7203_(player.m_284548_(), player, InteractionHand.MAIN_HAND);
    }

    @Test
    void castSpawnsHookWithLurePlusBakuchoSpeedAndReelingDamagesRod() {
        ItemStack rod = new ItemStack(ModItems.DIAMOND_FISHING_ROD.get());
        rod.m_41663_(Enchantments.f_44954_, 1);
        rod.m_41663_(ModEnchantments.BAKUCHO.get(), 2);
        use(rod);
        FishingHook hook = player.f_36083_;
        // Lure 1 plus Bakucho 2 gives a speed of 3.
        assertEquals(3, hook.lureSpeed);
        assertEquals(List.of(hook), player.m_284548_().entities);

        // The hook is still set on the player, so this use reels it in: the hook is cleared and
        // the rod takes the stub hook's damage of 1.
        use(rod);
        assertNull(player.f_36083_);
        assertEquals(1, rod.damage);

        // Above 5 the game's lure countdown never reaches a bite.
        rod.m_41663_(Enchantments.f_44954_, 3);
        rod.m_41663_(ModEnchantments.BAKUCHO.get(), 4);
        // The levels now add up to more than 5, and the speed is capped at 5.
        use(rod);
        assertEquals(5, player.f_36083_.lureSpeed);
    }

    @Test
    void starRodGetsItsDefaultsOnFirstCast() {
        ItemStack rod = new ItemStack(ModItems.STAR_FISHING_ROD.get());
        // A never-enchanted star rod gets its three defaults on this cast; the expected speed
        // after that is 3.
        use(rod);
        assertEquals(Map.of(ModEnchantments.BAKUCHO.get(), 4, ModEnchantments.ORE_FISHING.get(), 3, Enchantments.f_44962_, 1), rod.enchantments);
        assertEquals(3, player.f_36083_.lureSpeed);
    }

    @Test
    void tooltipsAreTheRodsTranslatedKeysInGrayAndOnlyTheStarRodAlwaysGlints() throws IOException {
        // Read from the classpath, so a tooltip key missing from the language file fails the test.
        String lang = new String(getClass().getResourceAsStream("/assets/fishingenhancementmod/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        for (String rod : List.of("iron", "gold", "diamond", "netherite", "star")) {
            Item item = ForgeRegistries.ITEMS.get("fishingenhancementmod:" + rod + "_fishing_rod");
            List<Component> tooltip = new ArrayList<>();
            // Called with a null level and flag, so the rods' tooltip code must not need either
            // one.
            item.m_7373_(new ItemStack(item), null, tooltip, null);
            // The star rod has three lines and the others two, with keys numbered from 1.
            assertEquals(rod.equals("star") ? 3 : 2, tooltip.size());
            for (int i = 0; i < tooltip.size(); i++) {
                String key = "tooltip.fishingenhancementmod." + rod + "_fishing_rod." + (i + 1);
                assertEquals(Component.m_237115_(key).m_130940_(ChatFormatting.GRAY), tooltip.get(i));
                assertTrue(lang.contains("\"" + key + "\""), key);
            }
        }
        // The stub's default glints only when a stack is enchanted. The star rod glints on a bare
        // stack, so it overrides this; the iron rod uses the default.
        assertTrue(ModItems.STAR_FISHING_ROD.get().m_5812_(new ItemStack(ModItems.STAR_FISHING_ROD.get())));
        assertFalse(ModItems.IRON_FISHING_ROD.get().m_5812_(new ItemStack(ModItems.IRON_FISHING_ROD.get())));
    }

    @Test
    void bakuchoSkipsTheGoldRodAtTheTableAndOreFishingShunsLuckOfTheSea() {
        Enchantment bakucho = ModEnchantments.BAKUCHO.get();
        Enchantment oreFishing = ModEnchantments.ORE_FISHING.get();
        // Bakucho is refused for the gold rod at the table, though Ore Fishing is not.
        assertFalse(bakucho.canApplyAtEnchantingTable(new ItemStack(ModItems.GOLD_FISHING_ROD.get())));
        assertTrue(bakucho.canApplyAtEnchantingTable(new ItemStack(ModItems.IRON_FISHING_ROD.get())));
        assertTrue(oreFishing.canApplyAtEnchantingTable(new ItemStack(ModItems.GOLD_FISHING_ROD.get())));
        // The clash is checked from both sides, while Bakucho accepts the same enchantment.
        assertFalse(oreFishing.m_44695_(Enchantments.f_44953_));
        assertFalse(Enchantments.f_44953_.m_44695_(oreFishing));
        assertTrue(bakucho.m_44695_(Enchantments.f_44953_));
    }
}
