// The game's part, as a stand-in: loads minishields as a client with its integrated server and plays one short session.
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class MiniShieldsExample {
    private static final ServerLevel LEVEL = new ServerLevel();

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("registered " + id + ", durability "
                + item.properties.durability + (item.properties.fireResistant ? ", fireproof" : "")));

        ServerPlayer player = new ServerPlayer(LEVEL);
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("minishields:main"));
        System.out.println("player connected: " + channel.connect(player, channel.version.get()));
        ItemStack magma = new ItemStack(item("magma"));
        player.mainHand = magma;
        player.useItem = magma;
        System.out.println("blocking property: " + ItemProperties.get(magma.m_41720_(), new ResourceLocation("blocking"))
                .call(magma, LEVEL, player, 0));

        LivingEntity zombie = new LivingEntity(LEVEL, 0.6, 1.95);
        zombie.x = 1;
        System.out.println("\nThe zombie hits the player, who blocks with the magma shield.");
        player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
        System.out.println("player health " + player.health + ", zombie health " + zombie.health);

        System.out.println("\nThe player presses V, stands ten ticks with the zone on, and presses V again.");
        press();
        tooltip(magma);
        for (int i = 0; i < 10; i++) LEVEL.tick();
        System.out.println("zombie health " + zombie.health + ", player health " + player.health);
        press();
        show();

        System.out.println("\nWith the slime shield V finds no magma shield; the zombie hits again, and a skeleton shoots.");
        ItemStack slime = new ItemStack(item("slime"));
        player.mainHand = slime;
        player.useItem = slime;
        tooltip(slime);
        press();
        player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
        System.out.println("player motion " + player.motion + ", zombie motion " + zombie.motion);
        LivingEntity skeleton = new LivingEntity(LEVEL, 0.6, 1.99);
        skeleton.z = -8;
        Projectile arrow = new Projectile(LEVEL, skeleton);
        arrow.z = -1;
        player.m_6469_(new DamageSource("arrow", skeleton, arrow), 2);
        System.out.println("player motion " + player.motion + ", skeleton motion " + skeleton.motion);
        show();

        System.out.println("\nA slime falls onto the player, who blocks looking up.");
        for (int i = 0; i < 5; i++) LEVEL.tick();
        LEVEL.entities.removeAll(List.of(zombie, skeleton, arrow));
        LivingEntity falling = new LivingEntity(LEVEL, 0.5, 0.5);
        falling.y = 6;
        player.xRot = -60;
        for (int i = 0; i < 16; i++) {
            LEVEL.tick();
            System.out.printf("slime y %.2f, motion %s%n", falling.y, falling.motion);
        }
        show();
    }

    /** Prints what the level showed since the last call, particles counted. */
    private static void show() {
        long particles = LEVEL.shown.stream().filter(line -> line.startsWith("particle")).count();
        LEVEL.shown.stream().filter(line -> !line.startsWith("particle")).forEach(System.out::println);
        if (particles > 0) System.out.println(particles + " redstone dust particles around the zone");
        LEVEL.shown.clear();
    }

    private static Item item(String material) {
        return ForgeRegistries.ITEMS.get(new ResourceLocation("minishields", material + "_mini_shield"));
    }

    /** A press of the toggle key, then one client tick to read it. */
    private static void press() {
        KeyMapping.ALL.get("key.minishields.toggle_magma").press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, LEVEL, lines, null);
        System.out.println("tooltip " + lines);
    }
}
