// Stand-in for Forge's mod loader (FML): constructs a declared mod, wires its subscribers and fires the start-up events.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
    /** Each creative tab the loader builds, with the items the mod put in it. */
    public final Map<ResourceKey, List<Item>> tabs = new LinkedHashMap<>();

    public ModLoader(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        String toml;
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the [[mods]] tables declare mods; the dependency tables name other mods.
        Pattern declared = Pattern.compile("(?m)^modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"");
        if (Stream.of(toml.split("\\[\\[")).noneMatch(table -> table.startsWith("mods]]") && declared.matcher(table).find())) {
            throw new IllegalStateException("META-INF/mods.toml declares no mod " + modId);
        }

        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus modBus = context.getModEventBus();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Only the mod class's package is scanned, where Forge scans the whole mod file.
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }

        // This is posted once here, where Forge posts it once per registry.
        modBus.post(new RegisterEvent());
        // Forge posts ModConfigEvent.Loading after reading each file, but here a plain event is
        // posted per config.
        context.configs.values().forEach(spec -> modBus.post(new ModConfigEvent()));
        // Only two tabs are built here, where Forge fires the event for every tab.
        for (ResourceKey key : List.of(CreativeModeTabs.f_256869_, new ResourceKey("minecraft:combat"))) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            tabs.put(key, event.entries);
        }
    }
}
