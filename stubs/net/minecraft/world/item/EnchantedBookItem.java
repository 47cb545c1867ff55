// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
    private static final Item BOOK = Items.register("enchanted_book");

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(BOOK);
        // Game books store it as stored enchantments.
        book.m_41663_(instance.enchantment(), instance.level());
        return book;
    }
}
