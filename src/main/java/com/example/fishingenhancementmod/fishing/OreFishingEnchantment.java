/*
 * Defines the Ore Fishing enchantment for fishing rods. The item-fished handler reads its level to
 * allow ore drops and raise their chances.
 */
package com.example.fishingenhancementmod.fishing;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class OreFishingEnchantment extends Enchantment {
    public OreFishingEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.FISHING_ROD, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Rises by 14 per level from 18, giving 18, 32 and 46 for levels 1 to 3; m_6175_ adds 28,
        // giving 74 at level 3.
        return 18 + (level - 1) * 14;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 28;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Also rules out combining with Luck of the Sea, on top of the base compatibility rules.
        return super.m_5975_(other) && other != Enchantments.f_44953_;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Unlike Bakucho, this accepts the gold fishing rod.
        return stack.m_41720_() instanceof FishingRodItem;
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
