// Stand-in of Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> entry = new RegistryObject<>(new ResourceLocation(modid, name), supplier);
        // A repeated name is simply added here; Forge rejects duplicate names.
        entries.add(entry);
        return entry;
    }

    /** The entries are created when the registry event is posted on the bus. */
    public void register(MinecraftForge.EventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> registry.put(entry.id, entry.create())));
    }

    public List<RegistryObject<T>> getEntries() { return entries; }

    public static class RegisterEvent { }
}
