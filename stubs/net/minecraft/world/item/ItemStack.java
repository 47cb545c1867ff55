// Stand-in for Minecraft's ItemStack: item, count, damage and enchantment levels.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    private final Item item;
    public int count = 1;
    public int damage;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /** An empty stack (no item, or used up) holds no item. */
    public Item m_41720_() {
        // An empty stack gives null here, where Minecraft gives the air item.
        return count > 0 ? item : null;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.maxDamage <= 0) {
            return;
        }
        // There is no Unbreaking roll or creative check here, and a break empties the whole stack
        // where Minecraft shrinks it by one.
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            count = 0;
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return count + " " + item + (enchantments.isEmpty() ? "" : " " + enchantments) + (damage > 0 ? " damage " + damage : "");
    }
}
