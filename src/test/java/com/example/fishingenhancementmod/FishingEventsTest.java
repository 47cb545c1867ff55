/*
 * Drives the mod's event handlers through the event bus with chosen config values and checks what
 * lands in the player's inventory, drops and messages. Setting a chance to 1.0 or 0.0 makes each
 * roll certain, so one item source is tested at a time. Catches are posted straight to the bus by
 * fish, without casting a hook. Frenzy tests post player ticks one by one, so the expected tick
 * counts match the configured delay, interval and duration. Config is static and shared, so every
 * test's changes are reset after it runs.
 */
package com.example.fishingenhancementmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FishingEventsTest {
    /**
     * Built without a style, so they equal only messages the mod sends unstyled.
     */
    private static final Component FRENZY_START = Component.m_237115_("message.fishingenhancementmod.frenzy_start");
    private static final Component FRENZY_END = Component.m_237115_("message.fishingenhancementmod.frenzy_end");

    @AfterEach
    void restoreConfig() {
        // Config values are static and the mod is loaded once, so without this reset a test's
        // chances would carry into the next test.
        Host.restoreDefaults();
    }

    /** Posts a one-cod catch for the rod as the hook does; returns the items the catch added. */
    private static List<Item> fish(ServerPlayer player, ItemStack rod) {
        // No hook is involved, so nothing moves the event's own cod into the inventory. The
        // returned list holds only what the mod's handlers add, read as the items past the earlier
        // inventory size.
        player.mainHand = rod;
        List<ItemStack> inventory = player.m_150109_().items;
        int before = inventory.size();
        MinecraftForge.EVENT_BUS.post(new ItemFishedEvent(player, List.of(new ItemStack(Items.f_42526_))));
        return inventory.subList(before, inventory.size()).stream().map(ItemStack::m_41720_).toList();
    }

    /**
     * Swaps System.err for a buffer while the action runs, on the assumption that the mod's debug
     * lines reach stderr. The finally block puts stderr back even if an assertion inside the
     * action fails.
     */
    private static String logOf(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    void goldRodRollsExtraFishMoreInRainDropsWhatDoesNotFitAndLogsWhenAsked() {
        // With an extra-fish chance of 1.0 every roll succeeds and a book chance of 0.0 rules out
        // books, so the catch adds only cod: three in clear weather.
        Host.configure("extraFishRollSuccessChance", 1.0, "bookDropChance", 0.0, "rainFishingMultiplier", 1.5, "enableDebugLogging", true);
        ServerPlayer player = Host.player(Host.OCEAN, true);
        ItemStack rod = new ItemStack(ModItems.GOLD_FISHING_ROD.get());
        assertTrue(logOf(() -> assertEquals(Collections.nCopies(3, Items.f_42526_), fish(player, rod))).contains("[FishingDebug] Catch roll"));

        Host.configure("enableDebugLogging", false);
        // With rain and a multiplier of 1.5 the same rod adds five cod instead of three.
        player.m_284548_().raining = true;
        assertFalse(logOf(() -> assertEquals(Collections.nCopies(5, Items.f_42526_), fish(player, rod))).contains("[FishingDebug]"));

        List<ItemStack> inventory = player.m_150109_().items;
        // Fills the inventory up to the stub's 36 slots, so none of the next catch fits.
        while (inventory.size() < 36) {
            inventory.add(new ItemStack(Items.f_42527_));
        }
        assertEquals(List.of(), fish(player, rod));
        // Only this catch's five cod are in drops, which shows the eight earlier cod all fit in
        // the inventory.
        assertEquals(Collections.nCopies(5, Items.f_42526_), player.drops.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void oreFishingDropsOresByLevelOrANetherStarInstead() {
        // With extra fish and books turned off, an ore chance of 1.0 makes ores the only thing
        // added.
        Host.configure("extraFishRollSuccessChance", 0.0, "bookDropChance", 0.0, "oreDropChance", 1.0, "netherStarDropChance", 0.0);
        ServerPlayer player = Host.player(Host.OCEAN, true);
        ItemStack rod = new ItemStack(ModItems.IRON_FISHING_ROD.get());
        // At level 3 a catch adds two to four ores, each one of the five listed items.
        rod.m_41663_(ModEnchantments.ORE_FISHING.get(), 3);
        List<Item> ores = fish(player, rod);
        assertTrue(ores.size() >= 2 && ores.size() <= 4, ores::toString);
        assertTrue(Set.of(Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42451_, Items.f_42534_).containsAll(ores), ores::toString);

        Host.configure("netherStarDropChance", 1.0);
        // With a nether star chance of 1.0 the star replaces the ores rather than joining them.
        assertEquals(List.of(Items.f_42686_), fish(player, rod));
    }

    @Test
    void specialBooksFollowTheirRatios() {
        // With both ratios at 1.0 every book rolled is Bakucho at level 4.
        Host.configure("extraFishRollSuccessChance", 0.0, "bookDropChance", 1.0, "bakuchoBookRatio", 1.0, "bakuchoIvBookRatio", 1.0);
        ServerPlayer player = Host.player(Host.OCEAN, true);
        List<ItemStack> inventory = player.m_150109_().items;
        fish(player, new ItemStack(ModItems.IRON_FISHING_ROD.get()));
        assertEquals(Map.of(ModEnchantments.BAKUCHO.get(), 4), inventory.get(0).enchantments);

        // With Bakucho at 0.0 and the level-3 ratio at 1.0 the book is Ore Fishing III; an
        // inventory size of 2 shows one book per catch.
        Host.configure("bakuchoBookRatio", 0.0, "oreBookLevel3Ratio", 1.0);
        fish(player, new ItemStack(ModItems.IRON_FISHING_ROD.get()));
        assertEquals(Map.of(ModEnchantments.ORE_FISHING.get(), 3), inventory.get(1).enchantments);
        assertEquals(2, inventory.size());
    }

    @Test
    void craftedStarRodGetsItsDefaultsAndOtherRodsNothing() {
        ServerPlayer player = Host.player(Host.OCEAN, true);
        ItemStack star = new ItemStack(ModItems.STAR_FISHING_ROD.get());
        ItemStack iron = new ItemStack(ModItems.IRON_FISHING_ROD.get());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, star));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, iron));
        // The star rod gets exactly three enchantments, while the iron rod passed through the same
        // event gets none.
        assertEquals(Map.of(ModEnchantments.BAKUCHO.get(), 4, ModEnchantments.ORE_FISHING.get(), 3, Enchantments.f_44962_, 1), star.enchantments);
        assertEquals(Map.of(), iron.enchantments);
    }

    /**
     * Each call posts one event per tick, all in the same phase.
     */
    private static void tick(ServerPlayer player, TickEvent.Phase phase, int ticks) {
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        }
    }

    @Test
    void frenzyNearOceanWaterStartsRewardsOnIntervalAndEnds() {
        // Fixed 20-tick delays give a check every 20 END ticks. A start chance of 1.0 starts the
        // frenzy at the first check, and rewards then come every 30 ticks until 100 ticks have
        // passed.
        Host.configure("frenzyStartChance", 1.0, "minCheckDelayTicks", 20, "maxCheckDelayTicks", 20,
                "frenzyRewardIntervalTicks", 30, "frenzyDurationTicks", 100);
        ServerPlayer player = Host.player(Host.OCEAN, true);
        List<ItemStack> inventory = player.m_150109_().items;
        // START ticks move nothing forward, since 19 later END ticks still bring no message.
        tick(player, TickEvent.Phase.START, 40);
        tick(player, TickEvent.Phase.END, 19);
        assertEquals(List.of(), player.messages);
        // The 20th END tick starts the frenzy, with no reward on that tick.
        tick(player, TickEvent.Phase.END, 1);
        assertEquals(List.of(FRENZY_START), player.messages);
        assertEquals(0, inventory.size());

        // The first reward comes one tick after the start, at tick 21, and is one of two items.
        tick(player, TickEvent.Phase.END, 1);
        assertTrue(Set.of(Items.f_42526_, Items.f_42527_).contains(inventory.get(0).m_41720_()));
        tick(player, TickEvent.Phase.END, 29);
        assertEquals(1, inventory.size());
        // The second reward comes 30 ticks after the first, at tick 51.
        tick(player, TickEvent.Phase.END, 1);
        assertEquals(2, inventory.size());

        tick(player, TickEvent.Phase.END, 68);
        assertEquals(List.of(FRENZY_START), player.messages);
        // The end comes at tick 120, 100 ticks after the start at 20. Rewards at 21, 51, 81 and
        // 111 make four; the next would be at 141.
        tick(player, TickEvent.Phase.END, 1);
        assertEquals(List.of(FRENZY_START, FRENZY_END), player.messages);
        assertEquals(4, inventory.size());
    }

    @Test
    void noFrenzyWithoutWaterOrAwayFromNaturalWaterBiomes() {
        Host.configure("frenzyStartChance", 1.0, "minCheckDelayTicks", 20, "maxCheckDelayTicks", 20);
        Holder<Biome> plains = new Holder<>(new ResourceKey("minecraft:plains"), Set.of());
        // One player has no water and the other stands in an untagged plains biome. 100 ticks give
        // five checks at a chance of 1.0, yet neither player gets a message.
        for (ServerPlayer player : List.of(Host.player(Host.OCEAN, false), Host.player(plains, true))) {
            tick(player, TickEvent.Phase.END, 100);
            assertEquals(List.of(), player.messages);
        }
    }
}
