// Stand-in for Minecraft's Player: position, hands, inventory, drops and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class Player {
    public FishingHook f_36083_;
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offHand = new ItemStack(null);
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final String name;
    private final double x;
    private final double y;
    private final double z;

    public Player(Level level, String name, double x, double y, double z) {
        this.level = level;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public String m_6302_() {
        return name;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * The level's random; in the game each entity has its own.
     */
    public RandomSource m_217043_() {
        return level.f_46441_;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Only records the stack; the game's Player spawns it as an item entity in the world.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        drops.add(stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_146850_(GameEvent event) {
    }

    public void m_36246_(Object stat) {
    }
}
