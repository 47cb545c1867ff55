// Stand-in for Minecraft's Enchantment: plain defaults for what the mod overrides.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    public enum Rarity {
        RARE, VERY_RARE
    }

    /**
     * The arguments are dropped here, where Minecraft stores the rarity, category and slots.
     */
    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public int m_6586_() {
        return 1;
    }

    /** Both sides must accept each other. */
    public final boolean m_44695_(Enchantment other) {
        return m_5975_(other) && other.m_5975_(this);
    }

    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    /**
     * This is always true here, where Forge checks the item against the category.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }

    public boolean m_6591_() {
        return false;
    }

    public boolean m_6592_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    @Override
    public String toString() {
        return ForgeRegistries.getKey(ForgeRegistries.ENCHANTMENTS, this);
    }
}
