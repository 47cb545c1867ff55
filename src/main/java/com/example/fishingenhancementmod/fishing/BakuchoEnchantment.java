/*
 * Defines the Bakucho enchantment for fishing rods: its level cost numbers, the value 4, and which
 * rods the enchanting table accepts. The rod item and the fishing events read its level to raise
 * lure speed and catch counts.
 */
package com.example.fishingenhancementmod.fishing;

import com.example.fishingenhancementmod.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BakuchoEnchantment extends Enchantment {
    public BakuchoEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.FISHING_ROD, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Rises by 18 per level from 12, so level 1 gives 12 and level 4 gives 66; m_6175_ adds
        // 24, giving 90 at level 4.
        return 12 + (level - 1) * 18;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 24;
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Any fishing rod is accepted except the gold fishing rod.
        return stack.m_41720_() instanceof FishingRodItem && !stack.m_150930_(ModItems.GOLD_FISHING_ROD.get());
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }
}
