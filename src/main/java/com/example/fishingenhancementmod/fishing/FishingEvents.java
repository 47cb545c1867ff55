/*
 * Forge handlers add a per-player fishing frenzy, extra catches, ore and enchanted-book drops, and
 * default enchantments on a crafted star rod. Three static maps keyed by player UUID hold tick
 * counters: ticks until the next frenzy roll, ticks left in a frenzy, and ticks until the next
 * frenzy reward. The player tick handler is their only writer. On each catch, the rod's item
 * multiplier and effective Bakucho level set a number of bonus fish rolls, rain raises it, and the
 * effective Ore Fishing level unlocks ore drops. Rewards go to the inventory, or are dropped at
 * the player when it does not take them.
 */
package com.example.fishingenhancementmod.fishing;

import com.example.fishingenhancementmod.Config;
import com.example.fishingenhancementmod.FishingEnhancementMod;
import com.example.fishingenhancementmod.ModEnchantments;
import com.example.fishingenhancementmod.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FishingEnhancementMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FishingEvents {
    /**
     * Ticks left until the next frenzy roll; an entry gets a random delay on the player's first
     * tick outside a frenzy.
     */
    private static final Map<UUID, Integer> EVENT_CHECK_COOLDOWN = new HashMap<>();
    /**
     * Ticks left in the running frenzy; absent or 0 means none.
     */
    private static final Map<UUID, Integer> FRENZY_TIME_LEFT = new HashMap<>();
    /**
     * Ticks until the next frenzy reward, read only while a frenzy runs.
     */
    private static final Map<UUID, Integer> FRENZY_REWARD_COOLDOWN = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, and only when the player's level returns false from
        // m_5776_.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        UUID id = player.m_20148_();
        ServerLevel level = player.m_284548_();
        RandomSource random = level.f_46441_;

        // While a frenzy runs, the roll countdown in EVENT_CHECK_COOLDOWN stays frozen, because
        // this branch always returns.
        int frenzyLeft = FRENZY_TIME_LEFT.getOrDefault(id, 0);
        if (frenzyLeft > 0) {
            frenzyLeft--;
            FRENZY_TIME_LEFT.put(id, frenzyLeft);

            // Example with a 200-tick frenzy and an interval of 40: the start value of 1 becomes 0
            // on the first tick, so rewards come on ticks 1, 41, 81, 121 and 161, five in all.
            int rewardCooldown = FRENZY_REWARD_COOLDOWN.getOrDefault(id, 0) - 1;
            if (rewardCooldown <= 0) {
                giveFastCatchReward(player, random);
                FRENZY_REWARD_COOLDOWN.put(id, Config.frenzyRewardIntervalTicks);
            } else {
                FRENZY_REWARD_COOLDOWN.put(id, rewardCooldown);
            }

            // The end message goes out on the tick the counter reaches 0; the next tick falls
            // through to the roll countdown.
            if (frenzyLeft == 0) {
                player.m_5661_(Component.m_237115_("message.fishingenhancementmod.frenzy_end"), true);
            }
            return;
        }

        // A player with no entry starts from a fresh random delay, which this tick already counts
        // down by one.
        int cooldown = EVENT_CHECK_COOLDOWN.getOrDefault(id, randomBetween(random, Config.minCheckDelayTicks, Config.maxCheckDelayTicks));
        cooldown--;
        if (cooldown > 0) {
            EVENT_CHECK_COOLDOWN.put(id, cooldown);
            return;
        }
        // The next delay is set before the roll, so a failed roll waits a full new delay.
        EVENT_CHECK_COOLDOWN.put(id, randomBetween(random, Config.minCheckDelayTicks, Config.maxCheckDelayTicks));

        float frenzyChance = (float) Config.frenzyStartChance;
        if (isRainingForFishing(player)) {
            // Only the raised chance is clamped; for example, 0.4 with a multiplier of 3 would be
            // 1.2 and becomes 1.0.
            frenzyChance = clampChance((float) (frenzyChance * Config.rainFrenzyChanceMultiplier));
            debug("Rain frenzy bonus active player={} chance={}", player.m_6302_(), frenzyChance);
        }

        // The water scan runs first, so no random number is drawn when no matching water is near.
        if (isNearNaturalWater(player) && random.m_188501_() < frenzyChance) {
            FRENZY_TIME_LEFT.put(id, Config.frenzyDurationTicks);
            // A reward cooldown of 1 makes the first frenzy tick give a reward at once.
            FRENZY_REWARD_COOLDOWN.put(id, 1);
            player.m_5661_(Component.m_237115_("message.fishingenhancementmod.frenzy_start"), true);
            debug("Frenzy started player={} durationTicks={} chance={}", player.m_6302_(), Config.frenzyDurationTicks, frenzyChance);
        }
    }

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Checks the m_21205_ stack, then the m_21206_ stack; if neither holds a FishingRodItem,
        // nothing extra is given.
        ItemStack rod = player.m_21205_();
        if (!(rod.m_41720_() instanceof FishingRodItem)) {
            rod = player.m_21206_();
            if (!(rod.m_41720_() instanceof FishingRodItem)) {
                return;
            }
        }

        RandomSource random = player.m_217043_();
        double multiplier = getTotalFishingMultiplier(rod);
        if (isRainingForFishing(player)) {
            multiplier *= Config.rainFishingMultiplier;
            debug("Rain fishing bonus active player={} multiplier={}", player.m_6302_(), multiplier);
        }
        // Worked example: a rod multiplier of 1.5 with Bakucho 3 gives 4.5, and rain at 1.2 gives
        // 5.4. That is 4.4 bonus rolls, so 4 are guaranteed and a fifth comes with a 40% chance. A
        // total below 1 gives no rolls.
        double bonusRolls = Math.max(0.0, multiplier - 1.0);
        int guaranteedRolls = (int) Math.floor(bonusRolls);
        double fractionalRoll = bonusRolls - guaranteedRolls;

        int extraFishRolls = guaranteedRolls;
        if (fractionalRoll > 0.0 && random.m_188500_() < fractionalRoll) {
            extraFishRolls++;
        }

        int actualExtra = 0;
        for (int i = 0; i < extraFishRolls; i++) {
            // Each roll gives one Items.f_42526_ only with Config.extraFishRollSuccessChance, so
            // actualExtra can be less than extraFishRolls.
            if (random.m_188501_() < Config.extraFishRollSuccessChance) {
                ItemStack fish = new ItemStack(Items.f_42526_);
                if (!player.m_150109_().m_36054_(fish)) {
                    player.m_36176_(fish, false);
                }
                actualExtra++;
            }
        }
        // Extra items go to the player, not into event.getDrops(), so the logged drop count
        // excludes them.
        debug("Catch roll player={} baseMultiplier={} extraRolls={} actualExtra={} dropsNow={}",
            player.m_6302_(), multiplier, extraFishRolls, actualExtra, event.getDrops().size());

        // Ore drops come before the book roll, and both can happen on one catch.
        int oreLevel = getEffectiveOreFishingLevel(rod);
        if (oreLevel > 0) {
            maybeDropOre(event, player, random, oreLevel);
        }

        maybeDropEnchantmentBook(event, player, random);
    }

    @SubscribeEvent
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        if (!crafted.m_150930_(ModItems.STAR_FISHING_ROD.get())) {
            return;
        }

        // All three levels are added on every crafted star rod without checking existing ones; the
        // getEffective level methods cover a star rod that lacks them.
        crafted.m_41663_(ModEnchantments.BAKUCHO.get(), 4);
        crafted.m_41663_(ModEnchantments.ORE_FISHING.get(), 3);
        crafted.m_41663_(Enchantments.f_44962_, 1);
        debug("Star rod crafted with defaults player={} bakucho=4 oreFishing=3 mending=1", event.getEntity().m_6302_());
    }

    private static void maybeDropEnchantmentBook(ItemFishedEvent event, ServerPlayer player, RandomSource random) {
        // A book drops only when the roll is at most Config.bookDropChance.
        if (random.m_188501_() > Config.bookDropChance) {
            return;
        }

        boolean bakucho = random.m_188501_() < Config.bakuchoBookRatio;
        ItemStack book;
        if (bakucho) {
            // Bakucho books are level 4 with chance Config.bakuchoIvBookRatio, and otherwise level
            // 1, 2 or 3 with equal odds.
            int level = random.m_188501_() < Config.bakuchoIvBookRatio ? 4 : random.m_188503_(3) + 1;
            book = EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.BAKUCHO.get(), level));
            debug("Book drop player={} enchant=bakucho level={}", player.m_6302_(), level);
        } else {
            int oreBookLevel = rollOreFishingBookLevel(random);
            book = EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.ORE_FISHING.get(), oreBookLevel));
            debug("Book drop player={} enchant=ore_fishing level={}", player.m_6302_(), oreBookLevel);
        }

        giveOrDrop(player, book);

    }

    private static void maybeDropOre(ItemFishedEvent event, ServerPlayer player, RandomSource random, int oreLevel) {
        // Level 2 and up scale both the star and ore chances; level 3 and up scale only the star
        // chance further. For example, with a star chance of 0.001, a level-2 factor of 1.5 and a
        // level-3 factor of 2, level 3 gives 0.003.
        float oreChanceMultiplier = oreLevel >= 2 ? (float) Config.oreFishingLv2GlobalMultiplier : 1.0f;
        float netherStarExtraMultiplier = oreLevel >= 3 ? (float) Config.oreFishingLv3NetherStarExtraMultiplier : 1.0f;

        float netherStarChance = clampChance((float) (Config.netherStarDropChance * oreChanceMultiplier * netherStarExtraMultiplier));
        if (random.m_188501_() < netherStarChance) {
            giveOrDrop(player, new ItemStack(Items.f_42686_));
            debug("Ore fishing drop player={} item=nether_star oreLevel={} chance={}", player.m_6302_(), oreLevel, netherStarChance);
            // A star drop ends the call, so that catch gives no ore items.
            return;
        }

        float oreChance = clampChance((float) (Config.oreDropChance * oreChanceMultiplier));
        if (random.m_188501_() > oreChance) {
            return;
        }

        // Levels above 3 take the default branch, the same as level 3.
        int count = switch (oreLevel) {
            case 1 -> 1;
            case 2 -> 1 + random.m_188503_(2); // 1~2
            default -> 2 + random.m_188503_(3); // 2~4
        };

        // Each drop is iron, gold, diamond, redstone or lapis, picked uniformly.
        for (int i = 0; i < count; i++) {
            Item drop = switch (random.m_188503_(5)) {
                case 0 -> Items.f_42416_;
                case 1 -> Items.f_42417_;
                case 2 -> Items.f_42415_;
                case 3 -> Items.f_42451_;
                default -> Items.f_42534_;
            };
            giveOrDrop(player, new ItemStack(drop));
        }

        debug("Ore fishing drop player={} count={} oreLevel={} chance={}", player.m_6302_(), count, oreLevel, oreChance);

    }

    private static void giveOrDrop(ServerPlayer player, ItemStack stack) {
        // A stack the inventory does not take is dropped at the player through m_36176_.
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    /**
     * One roll is compared with cumulative bounds. For example, ratios of 0.2 for level 3 and 0.3
     * for level 2 give level 3 below 0.2, level 2 below 0.5, and level 1 otherwise. If the two
     * ratios sum to 1 or more, level 1 never comes up.
     */
    private static int rollOreFishingBookLevel(RandomSource random) {
        float roll = random.m_188501_();
        if (roll < Config.oreBookLevel3Ratio) {
            return 3;
        }
        if (roll < (Config.oreBookLevel3Ratio + Config.oreBookLevel2Ratio)) {
            return 2;
        }
        return 1;
    }

    private static float clampChance(float value) {
        // Keeps config-scaled chances within [0, 1].
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    private static void giveFastCatchReward(ServerPlayer player, RandomSource random) {
        // Three in four rewards are cod and the rest are salmon.
        ItemStack reward = random.m_188501_() < 0.75f
                ? new ItemStack(Items.f_42526_)
                : new ItemStack(Items.f_42527_);
        if (!player.m_150109_().m_36054_(reward)) {
            player.m_36176_(reward, false);
        }
    }

    /**
     * Multiplies the rod's own multiplier (1.0 for other rods) by a Bakucho factor of 1.5, 2, 3 or
     * 5 for levels 1 to 4. Bakucho 0 leaves it unchanged, and any level above 4 also gets 5.
     */
    private static double getTotalFishingMultiplier(ItemStack rod) {
        double base = 1.0;
        if (rod.m_41720_() instanceof EnhancedFishingRodItem enhanced) {
            base *= enhanced.getFishingMultiplier();
        }

        int bakucho = getEffectiveBakuchoLevel(rod);
        if (bakucho > 0) {
            base *= switch (bakucho) {
                case 1 -> 1.5;
                case 2 -> 2.0;
                case 3 -> 3.0;
                default -> 5.0;
            };
        }

        return base;
    }

    private static int getEffectiveBakuchoLevel(ItemStack rod) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.BAKUCHO.get(), rod);
        // A star rod with no Bakucho counts as level 4, the same as its crafted default.
        if (level == 0 && rod.m_150930_(ModItems.STAR_FISHING_ROD.get())) {
            return 4;
        }
        return level;
    }

    private static int getEffectiveOreFishingLevel(ItemStack rod) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.ORE_FISHING.get(), rod);
        // Likewise, a star rod with no Ore Fishing counts as level 3.
        if (level == 0 && rod.m_150930_(ModItems.STAR_FISHING_ROD.get())) {
            return 3;
        }
        return level;
    }

    private static boolean isNearNaturalWater(ServerPlayer player) {
        BlockPos origin = player.m_20183_();
        ServerLevel level = player.m_284548_();
        // Scans a 13 by 13 area from 2 below to 2 above the player's block, up to 845 positions.
        // It stops at the first Fluids.f_76193_ position whose biome matches either tag or one of
        // the three listed biomes. It runs only when the roll countdown expires.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    FluidState fluid = level.m_6425_(pos);
                    if (!fluid.m_192917_(Fluids.f_76193_)) {
                        continue;
                    }

                    Holder<Biome> biomeHolder = level.m_204166_(pos);
                    if (biomeHolder.m_203656_(BiomeTags.f_207605_)
                            || biomeHolder.m_203656_(BiomeTags.f_207603_)
                            || biomeHolder.m_203565_(Biomes.f_48207_)
                            || biomeHolder.m_203565_(Biomes.f_220595_)
                            || biomeHolder.m_203565_(Biomes.f_48217_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isRainingForFishing(ServerPlayer player) {
        BlockPos rainPos = player.m_20183_().m_7494_();
        // The frenzy chance and the catch multiplier share this check, so it raises both.
        return player.m_284548_().m_46758_(rainPos);
    }

    private static int randomBetween(RandomSource random, int min, int max) {
        // Both ends are included: min 100 and max 300 draw from 201 values, 100 to 300. Max must
        // not be below min.
        return min + random.m_188503_((max - min) + 1);
    }

    private static void debug(String message, Object... args) {
        if (Config.enableDebugLogging) {
            // The prefix is joined onto the format string, and args are passed to the logger only
            // when debug logging is enabled.
            FishingEnhancementMod.LOGGER.debug("[FishingDebug] " + message, args);
        }
    }
}
