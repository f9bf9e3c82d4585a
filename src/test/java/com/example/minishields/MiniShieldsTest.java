/*
 * Drives the mod's items, toggle key, tooltips and bus listeners through the simplified game and
 * checks what each ability does to health, motion and the level's shown list. Registries, the key
 * map and bus listeners live in static state, so every test shares them. Each test gets a fresh
 * level and a fresh player joined to the channel. Helpers raise a shield, place mobs along x,
 * press the toggle and drop a mob. Most assertions read entity fields or shown entries that the
 * listeners changed.
 */
package com.example.minishields;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The jobs, through the mod as the stand-in loader starts it once. */
class MiniShieldsTest {
    /**
     * join replaces these before each test, and drop replaces them again inside a test.
     */
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void join() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        // Version "1" is the one the channel accepts; the registry test shows that "2" is refused.
        Network.CHANNEL.connect(player, "1");
    }

    @Test
    void registersFifteenShieldsRepairedByTheirOwnMaterial() throws Exception {
        // The table is read in triples of material, durability and the name of an Items field: for
        // example, "stone", 200, f_42594_.
        String[] table = ("stone 200 f_42594_ coal 180 f_42413_ copper 250 f_151052_ iron 337 f_42416_ diamond 600"
                + " f_42415_ emerald 500 f_42616_ gold 150 f_42417_ nether_brick 350 f_42691_ obsidian 650 f_41999_"
                + " crying_obsidian 700 f_42754_ respawn_anchor 750 f_42767_ netherite 900 f_42418_ magma 400"
                + " f_42542_ slime 350 f_42518_ amethyst 450 f_151049_").split(" ");
        // Fifteen triples give 45 tokens, and the registry must hold exactly those fifteen items
        // and nothing else.
        assertEquals(15, ForgeRegistries.ITEMS.size());
        for (int i = 0; i < table.length; i += 3) {
            Item shield = shield(table[i]);
            assertEquals(Integer.parseInt(table[i + 1]), shield.properties.durability);
            assertSame(CreativeModeTab.f_40757_, shield.properties.tab);
            // Only the netherite shield may be fire resistant.
            assertEquals(table[i].equals("netherite"), shield.properties.fireResistant);
            // getField reads a public static field by name, so the receiver passed to get is null.
            Item material = (Item) Items.class.getField(table[i + 2]).get(null);
            // The material name is the failure message, so a broken row names itself.
            assertTrue(shield.m_6832_(null, new ItemStack(material)), table[i]);
            // Stone is checked against coal's field, the second row, and every other shield
            // against stone's field, so each shield is shown to refuse another row's material.
            assertFalse(shield.m_6832_(null, new ItemStack(i == 0 ? Items.f_42413_ : Items.f_42594_)));
        }
        assertSame(Network.CHANNEL, NetworkRegistry.CHANNELS.get(new ResourceLocation("minishields:main")));
        // A second connect with a mismatched version must report false.
        assertFalse(Network.CHANNEL.connect(player, "2"));
    }

    @Test
    void tooltipShowsTheAbilityAndTheZoneOfThatStack() {
        ItemStack magma = new ItemStack(shield("magma"));
        // Component's toString is the key followed by its style in brackets. The magma state key
        // ends with "off" or "on" and is appended to this shared prefix.
        String ability = "[item.minishields.ability.magma [GOLD], item.minishields.ability.magma.";
        assertEquals(ability + "off [RED]]", tooltip(magma));
        // zoneOn writes the tag directly and skips the key, so only the tooltip's reading of the
        // tag is tested.
        zoneOn(magma);
        assertEquals(ability + "on [GREEN]]", tooltip(magma));
        assertEquals("[item.minishields.ability.slime [GREEN]]", tooltip(new ItemStack(shield("slime"))));
        assertEquals("[]", tooltip(new ItemStack(shield("stone"))));
    }

    @Test
    void blockingPropertyIsOneOnlyForTheStackInUse() {
        ItemStack held = block("amethyst");
        ItemProperties.Property blocking = ItemProperties.get(held.m_41720_(), new ResourceLocation("blocking"));
        assertEquals(1, blocking.call(held, level, player, 0));
        // A second stack of the same item reads 0, so the property compares stacks, not items.
        assertEquals(0, blocking.call(new ItemStack(held.m_41720_()), level, player, 0));
        // A null entity reads 0.
        assertEquals(0, blocking.call(held, level, null, 0));
    }

    @Test
    void toggleKeyFlipsTheMainHandMagmaShieldElseTheOffHandOne() {
        ItemStack main = block("magma");
        ItemStack off = player.offHand = new ItemStack(shield("magma"));
        toggle();
        // The off-hand stack must not even gain a tag while the main hand holds a magma shield.
        assertTrue(MiniShields.MiniShieldItem.isZoneActive(main) && !off.m_41782_());
        toggle();
        assertFalse(MiniShields.MiniShieldItem.isZoneActive(main));
        ItemStack slime = block("slime");
        toggle();
        // With a slime shield in the main hand, the toggle falls to the off-hand magma shield.
        assertTrue(MiniShields.MiniShieldItem.isZoneActive(off));
        player.offHand = ItemStack.f_41583_;
        toggle();
        // With no magma shield in either hand, the slime stack stays tagless and the player gets
        // need_magma.
        assertFalse(slime.m_41782_());
        // Player messages are shown as "message " plus the key, so stripping the prefix leaves one
        // key per press.
        assertEquals("[zone_on, zone_off, zone_on, need_magma]",
                level.shown.toString().replace("message message.minishields.", ""));
    }

    @Test
    void magmaZoneOutlinesItselfAndBurnsOthersInsideIt() {
        zoneOn(block("magma"));
        // A mob is 0.6 wide, so the one at x = 1 spans 0.7 to 1.3 and the one at x = 3 spans 2.7
        // to 3.3.
        LivingEntity inside = mob(1), outside = mob(3);
        for (int i = 0; i < 10; i++) level.tick();
        // After ten ticks only the mob inside has lost health, 1 point, and the player has lost
        // none.
        assertEquals(List.of(20f, 19f, 20f), List.of(player.health, inside.health, outside.health));
        // Of the 56 shown entries only 24 differ, so the same outline is shown again on several
        // ticks.
        assertEquals(56, level.shown.size());
        assertEquals(24, level.shown.stream().distinct().count());
        zoneOn(block("slime"));
        // Even with the tag set, a slime shield never reports an active zone.
        assertFalse(MiniShields.MiniShieldItem.isZoneActive(player.mainHand));
    }

    @Test
    void magmaBurnsTheBlockedAttackerOrShooterButNeverTheBlocker() {
        block("magma");
        LivingEntity zombie = mob(1), skeleton = mob(5);
        Projectile arrow = new Projectile(level, skeleton);
        arrow.x = 1;
        // The zombie at x = 1 is both cause and direct entity, ahead of the player, so the hit is
        // blocked.
        player.m_6469_(new DamageSource("mob", zombie, zombie), 3);
        // The arrow is cause and direct entity here, so the burn on the skeleton has to come
        // through the arrow's owner.
        player.m_6469_(new DamageSource("arrow", arrow, arrow), 2);
        // The player caused this hit, and the assertion shows the blocker is not burned.
        player.m_6469_(new DamageSource("self", player, arrow), 1);
        zombie.x = -1;
        // At x = -1 the zombie is behind the player, so this hit is not blocked and the zombie
        // takes no second burn.
        player.m_6469_(new DamageSource("mob", zombie, zombie), 1);
        // The stub hurt subtracts every amount, blocked or not, so the player ends at 20 - 3 - 2 -
        // 1 - 1 = 13.
        assertEquals(List.of(19f, 19f, 13f), List.of(zombie.health, skeleton.health, player.health));
    }

    @Test
    void slimePushesTheBlockerAndLaunchesOnlyABlockedMeleeAttacker() {
        block("slime");
        LivingEntity zombie = mob(1), skeleton = mob(0);
        player.m_6469_(new DamageSource("mob", zombie, zombie), 1);
        // The zombie at (1, 0) pushes the player 0.35 the other way with 0.10 up, and the zombie
        // is thrown 0.70 away with 0.20 up.
        assertEquals("(-0.35, 0.10, 0.00) (0.70, 0.20, 0.00)", player.motion + " " + zombie.motion);
        // Both entities must have f_19864_ set.
        assertTrue(player.f_19864_ && zombie.f_19864_);
        zombie.x = -1;
        player.m_6469_(new DamageSource("mob", zombie, zombie), 1);
        Projectile arrow = new Projectile(level, skeleton);
        arrow.x = 1;
        arrow.z = -1;
        // The push comes from the arrow at (1, -1): its direction (-0.71, 0.71) times 0.35 gives
        // (-0.25, 0.25). The player's motion is this push alone, not added to the first, and the
        // skeleton that shot is not launched.
        player.m_6469_(new DamageSource("arrow", skeleton, arrow), 1);
        assertEquals("(-0.25, 0.10, 0.25) (0.00, 0.00, 0.00) (0.70, 0.20, 0.00)",
                player.motion + " " + skeleton.motion + " " + zombie.motion);
    }

    @Test
    void slimeBouncesAFallerAtItsFallSpeedUpToTwoButNotASneakerNorUnlessLookingUp() {
        // 0.72 is the speed after nine ticks of 0.08 gravity, and move takes another 0.08 after
        // the listeners run in the bounce tick.
        assertEquals(0.72 - 0.08, drop(6, -60, false).m_20184_().f_82480_, 1e-9);
        // The sound comes from the falling mob, and the fresh level from drop holds nothing else.
        assertEquals("[sound slime_squish from LivingEntity]", level.shown.toString());
        // From y = 60 the bounce speed is capped at 2.
        assertEquals(2.0 - 0.08, drop(60, -60, false).m_20184_().f_82480_, 1e-9);
        // A sneaking mob and a player looking up only 30 degrees both let the mob land at y = 0
        // and stay there.
        assertEquals(0, drop(6, -60, true).m_20186_());
        assertEquals(0, drop(6, -30, false).m_20186_());
    }

    private static Item shield(String material) {
        return ForgeRegistries.ITEMS.get(new ResourceLocation(MiniShields.MODID, material + "_mini_shield"));
    }

    private static void zoneOn(ItemStack stack) {
        // m_41784_ creates the tag when the stack has none, so this works on a fresh stack.
        stack.m_41784_().m_128379_(MiniShields.MiniShieldItem.AREA_TAG, true);
    }

    private ItemStack block(String material) {
        // The stack goes into both slots so that the player holds it and also counts as using it.
        return player.mainHand = player.useItem = new ItemStack(shield(material));
    }

    private LivingEntity mob(double x) {
        LivingEntity mob = new LivingEntity(level, 0.6, 1.95);
        mob.x = x;
        return mob;
    }

    private String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip flag is not used by these checks, so null is passed.
        stack.m_41720_().m_7373_(stack, level, lines, null);
        return lines.toString();
    }

    private void toggle() {
        KeyMapping.ALL.get("key.minishields.toggle_magma").press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A mob falls onto the slime-blocking player, in a level of their own, until it rises or lands. */
    private LivingEntity drop(double height, float pitch, boolean sneaking) {
        // Calling join again gives each drop its own level, player and shown list, so earlier
        // drops leave no trace.
        join();
        block("slime");
        player.xRot = pitch;
        LivingEntity falling = mob(0);
        falling.y = height;
        falling.sneaking = sneaking;
        // A landed mob keeps zero motion, so without a bounce the loop runs all 40 ticks.
        for (int i = 0; i < 40 && falling.m_20184_().f_82480_ <= 0; i++) level.tick();
        // move adds to f_19789_ on each falling tick and zeroes it only on the floor, so after a
        // bounce this holds only if the fall distance was cleared.
        assertEquals(0, falling.f_19789_);
        return falling;
    }
}
