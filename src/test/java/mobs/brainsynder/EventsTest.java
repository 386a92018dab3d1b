/*
 * Checks the plugin's listeners. A hit on a stand goes to its carrier, a death plays a sound and
 * rolls drops, clicks on plugin entities are cancelled, and the mobs go when the last player
 * leaves. Each case runs on a fresh server and reads sound and particle packets, health and
 * dropped items.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.EntityLiving;

import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class EventsTest {
    /**
     * Damage goes through the Bukkit entity, so the death follows the server's normal damage path.
     */
    private static void kill(EntityLiving mob) {
        ((LivingEntity) mob.getBukkitEntity()).damage(1000);
    }

    @Test
    void aHitOnTheStandGoesToTheCarrier() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Mummy", "hit Alex");
            // The stand is unchanged at 35 while the Mummy drops to 34. Losing exactly 1 shows the
            // forwarded hit lands once.
            assertEquals(35, s.living("ArmorStand").get(0).getHealth());
            assertEquals(34, s.mob("Mummy").getHealth(), "the hit is passed on once");
            assertTrue(s.count("Alex", "WorldParticles", "BLOCK_CRACK") > 0);
            assertTrue(s.count("Alex", "NamedSoundEffect", "ENTITY_ZOMBIE_HURT") > 0);
        }
    }

    @Test
    void deathPlaysTheSoundAndRollsTheDrops() throws Exception {
        try (MobServer s = MobServer.start("v1_8_R3")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Mummy 120", "cmd Alex mobs summon Phantom 40");
            s.living("PigZombie").forEach(EventsTest::kill);
            // Each of the 120 Mummy deaths plays one blaze death sound, and the 40 Phantoms add
            // none.
            assertEquals(120, s.count("Alex", "NamedSoundEffect", "ENTITY_BLAZE_DEATH"));
            List<String> items = s.items();
            int paper = Collections.frequency(items, "PAPER");
            int heads = Collections.frequency(items, "SKULL_ITEM");
            // One death in four passes the gate; then paper passes 85 rolls in 100 and the head 15.
            assertTrue(paper > 10 && paper < 50, items.toString());
            assertTrue(heads < 15, items.toString());
            assertEquals(paper + heads, items.size(), "no vanilla loot and nothing from the Phantoms");
        }
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            // With mob events cancelled, killed Mummies leave no items at all, not even vanilla
            // loot.
            s.cancelMobEvents();
            s.run("cmd Alex mobs summon Mummy 40");
            s.living("PigZombie").forEach(EventsTest::kill);
            assertTrue(s.items().isEmpty());
        }
    }

    @Test
    void clicksOnPluginEntitiesAreCancelled() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.server.join("Bob").getHandle().setLocation(2, 64, 0, 0, 0);
            assertTrue(s.server.click("Alex"));
            s.run("cmd Alex mobs summon Elf");
            // The first click goes through and later ones do not. This stays so after the stand is
            // killed, so the carrier alone makes the click cancelled.
            assertFalse(s.server.click("Alex"));
            s.living("ArmorStand").get(0).die();
            assertFalse(s.server.click("Alex"));
        }
    }

    @Test
    void theLastPlayerLeavingRemovesThePluginMobs() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.server.join("Bob");
            s.run("cmd Alex mobs summon Vampire", "cmd Alex mobs summon Elf", "quit Bob");
            // The second player leaving changes nothing while another player is still online.
            assertEquals(2, s.living("ArmorStand").size());
            s.run("quit Alex");
            // Once the last player quits, stands and carriers of both kinds are gone.
            assertTrue(s.living("ArmorStand").isEmpty() && s.living("PigZombie").isEmpty() && s.living("Villager").isEmpty());
        }
    }
}
