// Stand-in of Forge.
package net.minecraftforge.fml;

import java.io.File;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoader {
    /** Starts the mod that META-INF/mods.toml names, from the classes beside it, as the given side does. */
    public static void load(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        // Only the first modId is read, so only one mod loads, unlike Forge.
        String modId = Files.readString(toml).split("modId\\s*=\\s*\"")[1].split("\"")[0];
        Path root = toml.getParent().getParent();
        MinecraftForge.EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber on = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (on != null && on.modid().equals(modId) && List.of(on.value()).contains(dist)) {
                    (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // One RegisterEvent covers every registry, where Forge posts one per registry.
        modBus.post(new DeferredRegister.RegisterEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
        }
    }
}
