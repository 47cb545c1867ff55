/*
 * A fishing rod item that casts its hook with a lure speed raised by the Bakucho level. It also
 * carries a catch multiplier, which the item-fished handler reads through getFishingMultiplier.
 * With alwaysFoil set, m_5812_ always returns true, each cast adds the default enchantments, and a
 * Bakucho level of 0 counts as 4. Extra tooltip lines come from the keys given at construction.
 */
package com.example.fishingenhancementmod.fishing;

import com.example.fishingenhancementmod.Config;
import com.example.fishingenhancementmod.FishingEnhancementMod;
import com.example.fishingenhancementmod.ModEnchantments;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class EnhancedFishingRodItem extends FishingRodItem {
    /**
     * Scales the catch multiplier on each catch; on its own, 1.0 adds no extra rolls and 2.5 adds
     * one guaranteed roll plus a 50% chance of another.
     */
    private final double fishingMultiplier;
    /**
     * The varargs array is stored as passed; an empty one adds no tooltip lines.
     */
    private final String[] tooltipKeys;
    private final boolean alwaysFoil;

    public EnhancedFishingRodItem(Item.Properties properties, double fishingMultiplier, String... tooltipKeys) {
        // Rods built with this constructor have alwaysFoil false.
        this(properties, fishingMultiplier, false, tooltipKeys);
    }

    public EnhancedFishingRodItem(Item.Properties properties, double fishingMultiplier, boolean alwaysFoil, String... tooltipKeys) {
        super(properties);
        this.fishingMultiplier = fishingMultiplier;
        this.alwaysFoil = alwaysFoil;
        this.tooltipKeys = tooltipKeys;
    }

    public double getFishingMultiplier() {
        return fishingMultiplier;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Each key becomes one gray line after the parent's lines, in the order given.
        for (String key : tooltipKeys) {
            tooltip.add(Component.m_237115_(key).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return alwaysFoil || super.m_5812_(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // With player.f_36083_ non-null, the rod takes the damage that f_36083_.m_37156_ reports
        // for this stack instead of casting; with it null, a new hook is cast.
        if (player.f_36083_ != null) {
            if (!level.f_46443_) {
                int damage = player.f_36083_.m_37156_(stack);
                stack.m_41622_(damage, player, owner -> owner.m_21190_(hand));
            }

            // The pitch divides 0.4 by a random value in [0.8, 1.2), so it lands between about
            // 0.33 and 0.5.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11939_, SoundSource.NEUTRAL, 1.0F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            player.m_146850_(GameEvent.f_223697_);
        } else {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11941_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            if (!level.f_46443_) {
                // Defaults go on before the levels are read, so the levels read below include
                // them.
                if (alwaysFoil) {
                    applyStarRodDefaults(stack);
                }

                int lureSpeed = EnchantmentHelper.m_44916_(stack);
                int luck = EnchantmentHelper.m_44904_(stack);
                int bakuchoLevel = EnchantmentHelper.m_44843_(ModEnchantments.BAKUCHO.get(), stack);
                // alwaysFoil rods count as Bakucho 4 whenever the read level is 0.
                if (bakuchoLevel == 0 && alwaysFoil) {
                    bakuchoLevel = 4;
                }
                // Bakucho bonus is added on top of the Lure level, capped at 5: above that the
                // hook's lure countdown never reaches a bite.
                lureSpeed = Math.min(lureSpeed + getBakuchoLureBonus(bakuchoLevel), 5);
                if (Config.enableDebugLogging) {
                    FishingEnhancementMod.LOGGER.debug("[FishingDebug] Rod cast player={} luck={} lure={} bakucho={}",
                            player.m_6302_(), luck, lureSpeed, bakuchoLevel);
                }
                // Luck and the capped lure value go to the hook in that order; Ore Fishing is not
                // read here but by the item-fished handler.
                level.m_7967_(new FishingHook(player, level, luck, lureSpeed));
            }

            // The stat and game event run whether or not level.f_46443_ is set, unlike the hook
            // spawn.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            player.m_146850_(GameEvent.f_223698_);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void applyStarRodDefaults(ItemStack stack) {
        // Each default is added only where the stack's level is 0, so a level the player already
        // applied is kept.
        if (EnchantmentHelper.m_44843_(ModEnchantments.BAKUCHO.get(), stack) == 0) {
            stack.m_41663_(ModEnchantments.BAKUCHO.get(), 4);
        }
        if (EnchantmentHelper.m_44843_(ModEnchantments.ORE_FISHING.get(), stack) == 0) {
            stack.m_41663_(ModEnchantments.ORE_FISHING.get(), 3);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44962_, stack) == 0) {
            stack.m_41663_(Enchantments.f_44962_, 1);
        }
    }

    /**
     * Gives extra lure of 1, 2, 2 and 3 for Bakucho levels 1 to 4, and 0 for any other level. For
     * example, Lure 3 with Bakucho 4 gives 3 + 3 = 6, which the caller cuts to 5.
     */
    private int getBakuchoLureBonus(int bakuchoLevel) {
        return switch (bakuchoLevel) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 2;
            case 4 -> 3;
            default -> 0;
        };
    }
}
