// Stand-in of the game's part: loads minishields as a client with its integrated server and plays a session.
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod for the client side and joins a player to its main channel. For a magma shield and
 * then a slime shield, a zombie hits the blocking player. The toggle key is pressed before the hit
 * and again after ten ticks, and the player's and zombie's motion, their health and the level's
 * shown list are printed. A last scene drops a small mob from y = 6 onto the player while the
 * player looks up.
 */
public class MiniShieldsExample {
    public static void main(String[] args) throws Exception {
        // The client side also posts the key-mapping and client-setup events, and those fill the
        // key map that the toggle lookup below reads.
        ModLoader.load(Dist.CLIENT);
        System.out.println("registered " + ForgeRegistries.ITEMS.keySet());
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("minishields:main"));
        channel.connect(player, channel.version.get());
        LivingEntity zombie = new LivingEntity(level, 0.6, 1.95);
        KeyMapping toggle = KeyMapping.ALL.get("key.minishields.toggle_magma");
        for (String material : List.of("magma", "slime")) {
            ItemStack shield = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("minishields", material + "_mini_shield")));
            // useItem is set as well because the blocking checks read useItem, not the main hand.
            player.mainHand = player.useItem = shield;
            System.out.println("\nBlocking with " + material + ". V, a zombie hits, ten ticks, V:");
            // Earlier ticks can have moved the zombie, so it is put back at x = 1, ahead of the
            // player at x = 0, on the side the shield faces.
            zombie.x = 1;
            press(toggle);
            player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
            System.out.println("player motion " + player.motion + ", zombie motion " + zombie.motion);
            for (int tick = 0; tick < 10; tick++) level.tick();
            press(toggle);
            System.out.println("player health " + player.health + ", zombie health " + zombie.health);
            level.shown.forEach(System.out::println);
            level.shown.clear();
        }

        System.out.println("\nA slime falls onto the player, who looks up:");
        // Once removed from the entity list, the zombie is no longer ticked and no box search
        // finds it.
        level.entities.remove(zombie);
        LivingEntity slime = new LivingEntity(level, 0.5, 0.5);
        slime.y = 6;
        player.xRot = -60;
        // The loop stops once the mob's vertical motion turns upward, which means it has bounced.
        // Otherwise it stops after 20 ticks, and 20 ticks of 0.08 gravity fall 16.8, far more than
        // 6.
        for (int tick = 0; tick < 20 && slime.motion.f_82480_ <= 0; tick++) level.tick();
        System.out.printf("slime y %.2f, motion %s%n", slime.y, slime.motion);
        level.shown.forEach(System.out::println);
    }

    /** The key, read on the next client tick. */
    private static void press(KeyMapping key) {
        key.press();
        // Posting the END client tick at once lets the bus listeners consume the click before the
        // caller's next line runs.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
