/*
 * Registers the mini shield items on a DeferredRegister and wires up their client handling and
 * networking. Each item is a MiniShieldItem carrying a durability, a fireproof flag, a
 * ShieldAbility and a repair Ingredient supplier. The entries come from static fields plus one
 * helper call, and the constructor attaches ITEMS to the mod bus and registers the network
 * channel. On the client, a key mapping is registered, each ITEMS entry gets a "blocking" item
 * property, and each key press sends a ToggleMagmaPacket. The AreaActive boolean on a magma shield
 * stack, read through isZoneActive, links that packet to the zone effect in CommonEvents.
 */
package com.example.minishields;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(MiniShields.MODID)
public class MiniShields {
    public static final String MODID = "minishields";

    /**
     * Every item here is only queued; the suppliers run once ITEMS has been attached to the mod
     * bus in the constructor.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Base shields (vanilla ingredient per material)
    public static final RegistryObject<Item> STONE_MINI_SHIELD =
            ITEMS.register("stone_mini_shield", () -> new MiniShieldItem(200, () -> Ingredient.m_43929_(Items.f_42594_)));
    public static final RegistryObject<Item> COAL_MINI_SHIELD =
            ITEMS.register("coal_mini_shield", () -> new MiniShieldItem(180, () -> Ingredient.m_43929_(Items.f_42413_)));
    public static final RegistryObject<Item> COPPER_MINI_SHIELD =
            ITEMS.register("copper_mini_shield", () -> new MiniShieldItem(250, () -> Ingredient.m_43929_(Items.f_151052_)));
    public static final RegistryObject<Item> IRON_MINI_SHIELD =
            ITEMS.register("iron_mini_shield", () -> new MiniShieldItem(337, () -> Ingredient.m_43929_(Items.f_42416_)));
    public static final RegistryObject<Item> DIAMOND_MINI_SHIELD =
            ITEMS.register("diamond_mini_shield", () -> new MiniShieldItem(600, () -> Ingredient.m_43929_(Items.f_42415_)));
    public static final RegistryObject<Item> EMERALD_MINI_SHIELD =
            ITEMS.register("emerald_mini_shield", () -> new MiniShieldItem(500, () -> Ingredient.m_43929_(Items.f_42616_)));
    public static final RegistryObject<Item> GOLD_MINI_SHIELD =
            ITEMS.register("gold_mini_shield", () -> new MiniShieldItem(150, () -> Ingredient.m_43929_(Items.f_42417_)));
    public static final RegistryObject<Item> NETHER_BRICK_MINI_SHIELD =
            ITEMS.register("nether_brick_mini_shield", () -> new MiniShieldItem(350, () -> Ingredient.m_43929_(Items.f_42691_)));

    public static final RegistryObject<Item> OBSIDIAN_MINI_SHIELD =
            ITEMS.register("obsidian_mini_shield", () -> new MiniShieldItem(650, () -> Ingredient.m_43929_(Items.f_41999_)));
    public static final RegistryObject<Item> CRYING_OBSIDIAN_MINI_SHIELD =
            ITEMS.register("crying_obsidian_mini_shield", () -> new MiniShieldItem(700, () -> Ingredient.m_43929_(Items.f_42754_)));
    public static final RegistryObject<Item> RESPAWN_ANCHOR_MINI_SHIELD =
            ITEMS.register("respawn_anchor_mini_shield", () -> new MiniShieldItem(750, () -> Ingredient.m_43929_(Items.f_42767_)));
    /**
     * The only entry passing true for fireproof, which adds m_41486_ to its properties.
     */
    public static final RegistryObject<Item> NETHERITE_MINI_SHIELD =
            ITEMS.register("netherite_mini_shield", () -> new MiniShieldItem(900, true, () -> Ingredient.m_43929_(Items.f_42418_)));
    /**
     * The only entry with MAGMA, which is what isMagma and isZoneActive look for.
     */
    public static final RegistryObject<Item> MAGMA_MINI_SHIELD =
            ITEMS.register("magma_mini_shield", () -> new MiniShieldItem(400, ShieldAbility.MAGMA, () -> Ingredient.m_43929_(Items.f_42542_)));

    // Bonus shields
    public static final RegistryObject<Item> SLIME_MINI_SHIELD =
            ITEMS.register("slime_mini_shield", () -> new MiniShieldItem(350, ShieldAbility.SLIME, () -> Ingredient.m_43929_(Items.f_42518_)));

    // Bonus shields registered through the helper below
    static {
        // Static initializers run in text order after the fields above and before any constructor,
        // so the amethyst entry is already queued when ITEMS is attached. Unlike the fields, no
        // RegistryObject is kept for it.
        shield("amethyst", 450, () -> Items.f_151049_);
    }

    private static void shield(String name, int durability, Supplier<ItemLike> repair) {
        // repair.get() runs inside the ingredient supplier, so the item is looked up only when a
        // repair check asks for it.
        ITEMS.register(name + "_mini_shield", () -> new MiniShieldItem(durability, () -> Ingredient.m_43929_(repair.get())));
    }

    public MiniShields() {
        // Attaching ITEMS here lets the queued suppliers fire during mod bus registration;
        // Network.register then adds the toggle message to the channel.
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        Network.register();
    }

    /**
     * A ShieldItem with three additions: a per-item repair ingredient, an ability read by the
     * event handlers, and ability lines in its tooltip.
     */
    public static class MiniShieldItem extends ShieldItem {
        /**
         * Invoked on every repair check, so the Ingredient is built anew each time rather than
         * stored.
         */
        private final Supplier<Ingredient> repairIngredient;
        public final ShieldAbility ability;
        /**
         * Boolean key in the stack's tag: ToggleMagmaPacket writes it and isZoneActive reads it.
         */
        public static final String AREA_TAG = "AreaActive";

        public MiniShieldItem(int durability, Supplier<Ingredient> repairIngredient) {
            // The three shorter constructors fill in false for fireproof and NONE for ability,
            // then delegate to the full one.
            this(durability, false, ShieldAbility.NONE, repairIngredient);
        }

        public MiniShieldItem(int durability, boolean fireproof, Supplier<Ingredient> repairIngredient) {
            this(durability, fireproof, ShieldAbility.NONE, repairIngredient);
        }

        public MiniShieldItem(int durability, ShieldAbility ability, Supplier<Ingredient> repairIngredient) {
            this(durability, false, ability, repairIngredient);
        }

        public MiniShieldItem(int durability, boolean fireproof, ShieldAbility ability, Supplier<Ingredient> repairIngredient) {
            // Both branches set durability with m_41503_ and the tab with m_41491_; only the
            // fireproof branch appends m_41486_.
            super(fireproof
                    ? new Item.Properties().m_41503_(durability).m_41491_(CreativeModeTab.f_40757_).m_41486_()
                    : new Item.Properties().m_41503_(durability).m_41491_(CreativeModeTab.f_40757_));
            this.repairIngredient = repairIngredient;
            this.ability = ability;
        }

        public static boolean isMagma(ItemStack stack) {
            return stack.m_41720_() instanceof MiniShieldItem mini && mini.ability == ShieldAbility.MAGMA;
        }

        public static boolean isZoneActive(ItemStack stack) {
            // m_41782_ is tested before m_41783_ is read, so a stack that was never toggled counts
            // as off. A non-magma stack counts as off even if it carries the tag.
            return isMagma(stack) && stack.m_41782_() && stack.m_41783_().m_128471_(AREA_TAG);
        }

        @Override
        public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
            // The stack's own ingredient is tried first, and the ShieldItem rule still applies
            // when it fails, so either kind of material repairs the shield.
            return repairIngredient.get().test(repair) || super.m_6832_(toRepair, repair);
        }

        @Override
        public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
            super.m_7373_(stack, level, tooltip, flag);
            // MAGMA adds a gold ability line, then a green on line or a red off line from
            // isZoneActive; SLIME adds one green line; NONE leaves only the base tooltip.
            if (ability == ShieldAbility.MAGMA) {
                tooltip.add(Component.m_237115_("item.minishields.ability.magma")
                        .m_130940_(ChatFormatting.GOLD));
                if (isZoneActive(stack)) {
                    tooltip.add(Component.m_237115_("item.minishields.ability.magma.on")
                            .m_130940_(ChatFormatting.GREEN));
                } else {
                    tooltip.add(Component.m_237115_("item.minishields.ability.magma.off")
                            .m_130940_(ChatFormatting.RED));
                }
            } else if (ability == ShieldAbility.SLIME) {
                tooltip.add(Component.m_237115_("item.minishields.ability.slime")
                        .m_130940_(ChatFormatting.GREEN));
            }
        }
    }

    /**
     * On the mod bus and client only: key registration and setup happen here, while per-tick
     * polling lives in ClientGameEvents.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Defaults to V under the mod's own key category. The same instance is polled by
         * ClientGameEvents.
         */
        public static final KeyMapping TOGGLE_MAGMA_KEY =
                new KeyMapping("key.minishields.toggle_magma", GLFW.GLFW_KEY_V, "key.categories.minishields");

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_MAGMA_KEY);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork moves the property registration onto the main thread instead of running
            // it on the parallel setup thread.
            event.enqueueWork(() -> {
                // Covers every queued entry, including the amethyst shield that has no field.
                for (RegistryObject<Item> item : ITEMS.getEntries()) {
                    // The "blocking" value is 1.0 only when the entity is present, m_6117_ holds
                    // and m_21211_ is this very stack object (reference equality); otherwise it is
                    // 0.0.
                    ItemProperties.register(item.get(), new ResourceLocation("blocking"),
                            (stack, world, entity, seed) ->
                                    entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
                }
            });
        }
    }

    /** Client ticks come on the game bus, so the key is read here rather than in ClientEvents. */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientGameEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            // Each press since the last tick asks the server for one toggle.
            while (ClientEvents.TOGGLE_MAGMA_KEY.m_90859_()) {
                Network.CHANNEL.sendToServer(new ToggleMagmaPacket());
            }
        }
    }

    /**
     * NONE is the default from the shorter MiniShieldItem constructors; the event handlers check
     * only MAGMA and SLIME.
     */
    public enum ShieldAbility {
        NONE, MAGMA, SLIME
    }
}
