// Stand-in for Minecraft's FishingHook: every cast catches one cod when reeled in.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

public class FishingHook {
    public final int luck;
    public final int lureSpeed;
    private final Player player;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        this.player = player;
        this.luck = luck;
        this.lureSpeed = lureSpeed;
        player.f_36083_ = this;
    }

    /** Returns the damage the rod takes. */
    public int m_37156_(ItemStack rod) {
        player.f_36083_ = null;
        ItemFishedEvent event = new ItemFishedEvent(player, List.of(new ItemStack(Items.f_42526_)));
        MinecraftForge.EVENT_BUS.post(event);
        for (ItemStack drop : event.getDrops()) {
            if (!player.m_150109_().m_36054_(drop)) {
                player.m_36176_(drop, false);
            }
        }
        // Always 1 and always one cod; the game's hook varies both with what it hooked.
        return 1;
    }
}
