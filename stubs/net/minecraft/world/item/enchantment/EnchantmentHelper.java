// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        // An empty stack still yields its levels here, where Minecraft gives 0.
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    public static int m_44916_(ItemStack stack) {
        return m_44843_(Enchantments.f_44954_, stack);
    }

    public static int m_44904_(ItemStack stack) {
        return m_44843_(Enchantments.f_44953_, stack);
    }
}
