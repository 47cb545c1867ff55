// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    public final List<Item> entries = new ArrayList<>();
    private final ResourceKey tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey getTabKey() {
        return tabKey;
    }

    public void m_246326_(Item item) {
        // Only an Item fits here, where Forge also accepts stacks with a visibility.
        entries.add(item);
    }
}
