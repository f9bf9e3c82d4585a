// Stand-in of Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.MinecraftForge;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final MinecraftForge.EventBus modEventBus = new MinecraftForge.EventBus();

    /**
     * One shared context for all callers, unlike Forge's context of the loading mod.
     */
    public static FMLJavaModLoadingContext get() { return CONTEXT; }

    public MinecraftForge.EventBus getModEventBus() { return modEventBus; }
}
