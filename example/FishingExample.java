// Plays the host's part: loads the mod, then fishes by the sea with the rod named by the first argument.
import java.util.List;
import java.util.Set;

import com.example.fishingenhancementmod.FishingEnhancementMod;
import com.example.fishingenhancementmod.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class FishingExample {
    public static void main(String[] args) throws Exception {
        // Creating the loader runs the mod's setup, after which its rods are found in
        // ForgeRegistries.ITEMS by id and loader.tabs maps each creative tab key to the items
        // placed in it.
        ModLoader loader = new ModLoader(FishingEnhancementMod.class);
        System.out.println("Loaded " + FishingEnhancementMod.MODID + ", tools tab: " + loader.tabs.get(CreativeModeTabs.f_256869_));
        // The name must match one of the mod's registered rods, such as iron_fishing_rod; it is
        // joined to the mod id to form the registry key.
        String rodName = args.length > 0 ? args[0] : "gold_fishing_rod";

        // The biome carries the is_ocean tag, which the frenzy needs along with nearby water; a
        // biome without it gets no frenzy in the tests.
        ServerLevel level = new ServerLevel(42L, new Holder<>(new ResourceKey("minecraft:ocean"), Set.of(BiomeTags.f_207603_)));
        level.raining = args.length > 1 && args[1].equals("rain");
        // Seven water sources at y 62, three blocks along z, so water lies close to the player,
        // who stands in block (0, 63, 0).
        for (int x = -3; x <= 3; x++) {
            level.waterSources.add(new BlockPos(x, 62, 3));
        }
        ServerPlayer player = new ServerPlayer(level, "Angler", 0.5, 63, 0.5);
        Item rod = ForgeRegistries.ITEMS.get(FishingEnhancementMod.MODID + ":" + rodName);
        player.mainHand = new ItemStack(rod);
        System.out.println("Fishing with " + rod + (level.raining ? " in the rain" : ""));

        // The inventory list only grows, so each catch is the part past the size taken before the
        // cast.
        List<ItemStack> inventory = player.m_150109_().items;
        for (int cast = 1; cast <= 3; cast++) {
            int held = inventory.size();
            int dropped = player.drops.size();
            // The first use casts a hook and the second reels it in. The reel posts one cod for
            // the mod to add to, and stacks that do not fit in 36 slots go to player.drops.
            rod.m_7203_(level, player, InteractionHand.MAIN_HAND);
            rod.m_7203_(level, player, InteractionHand.MAIN_HAND);
            System.out.println("Catch " + cast + ": " + inventory.subList(held, inventory.size())
                    + " dropped " + player.drops.subList(dropped, player.drops.size()) + ", rod " + player.mainHand);
        }

        ItemStack star = new ItemStack(ModItems.STAR_FISHING_ROD.get());
        // Crafting gives the star rod its default enchantments, so the printed stack shows them.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, star));
        System.out.println("Crafted: " + star);

        // A frenzy starts and ends within a game day.
        for (int tick = 1; tick <= 24000 && player.messages.size() < 2; tick++) {
            // Runs until both frenzy messages arrive or one game day passes; only the first
            // message added on a tick is printed.
            int seen = player.messages.size();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            if (player.messages.size() > seen) {
                System.out.println("Tick " + tick + ": " + player.messages.get(seen).key());
            }
        }
        System.out.println("Inventory: " + inventory);
        System.out.println("Dropped: " + player.drops);
    }
}
