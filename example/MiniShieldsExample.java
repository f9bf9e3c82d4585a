// Stand-in of the game's part: loads minishields as a client with its integrated server and plays a session.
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
        System.out.println("registered " + ForgeRegistries.ITEMS.keySet());
        ServerPlayer player = new ServerPlayer(LEVEL);
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("minishields:main"));
        channel.connect(player, channel.version.get());
        LivingEntity zombie = new LivingEntity(LEVEL, 0.6, 1.95);
        zombie.x = 1;

        System.out.println("\nThe player blocks with the magma shield; the zombie hits, then V turns the zone on.");
        hold(player, "magma");
        player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
        press();
        for (int i = 0; i < 10; i++) LEVEL.tick();
        show();
        System.out.println("player health " + player.health + ", zombie health " + zombie.health);
        press();

        System.out.println("\nWith the slime shield V finds no magma shield; the zombie hits, and an arrow.");
        hold(player, "slime");
        press();
        player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
        System.out.println("player motion " + player.motion + ", zombie motion " + zombie.motion);
        for (int i = 0; i < 5; i++) LEVEL.tick();
        Projectile arrow = new Projectile(LEVEL, zombie);
        arrow.z = -1;
        player.m_6469_(new DamageSource("arrow", zombie, arrow), 2);
        System.out.println("player motion " + player.motion + ", zombie motion " + zombie.motion);

        System.out.println("\nA slime falls from y 6 onto the player, who blocks looking up.");
        LEVEL.entities.removeAll(List.of(zombie, arrow));
        LivingEntity slime = new LivingEntity(LEVEL, 0.5, 0.5);
        slime.x = player.x;
        slime.y = 6;
        slime.z = player.z;
        player.xRot = -60;
        for (int i = 0; i < 20 && slime.motion.f_82480_ <= 0; i++) LEVEL.tick();
        System.out.printf("slime y %.2f, motion %s%n", slime.y, slime.motion);
        show();
    }

    /** Puts the shield in the main hand, blocks with it, and shows its tooltip and blocking property. */
    private static void hold(ServerPlayer player, String material) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("minishields", material + "_mini_shield")));
        player.mainHand = player.useItem = stack;
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, LEVEL, tooltip, null);
        System.out.println("tooltip " + tooltip + ", blocking " + ItemProperties.get(stack.m_41720_(),
                new ResourceLocation("blocking")).call(stack, LEVEL, player, 0));
    }

    /** A press of the toggle key, then a client tick to read it. */
    private static void press() {
        KeyMapping.ALL.get("key.minishields.toggle_magma").press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        show();
    }

    /** Prints what the level showed since the last call, the particles counted. */
    private static void show() {
        long particles = LEVEL.shown.stream().filter(line -> line.startsWith("particle")).count();
        LEVEL.shown.stream().filter(line -> !line.startsWith("particle")).forEach(System.out::println);
        if (particles > 0) System.out.println(particles + " redstone dust particles around the zone");
        LEVEL.shown.clear();
    }
}
