// Stand-in for Forge's registries: entries by name, in the order they were registered.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    public static final Map<String, Enchantment> ENCHANTMENTS = new LinkedHashMap<>();

    public static <T> String getKey(Map<String, T> registry, T entry) {
        // Gives "unregistered" where Forge gives null.
        return registry.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse("unregistered");
    }
}
