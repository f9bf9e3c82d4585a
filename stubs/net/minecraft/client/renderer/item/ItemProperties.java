// Stand-in of Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, Property>> PROPERTIES = new HashMap<>();

    public interface Property {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }

    public static void register(Item item, ResourceLocation name, Property property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
    }

    /**
     * An item with no properties throws here, where Minecraft returns null.
     */
    public static Property get(Item item, ResourceLocation name) { return PROPERTIES.get(item).get(name); }
}
