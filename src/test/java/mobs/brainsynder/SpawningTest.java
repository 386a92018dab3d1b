/*
 * Runs timed spawning with a percent of 200, so every roll passes. It checks where mobs appear
 * around a player, that hostile ones come only in the dark, that spawning survives having no
 * ground below, and each case that blocks spawning. Carriers are counted by entity kind after many
 * ticks.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import net.minecraft.server.EntityLiving;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SpawningTest {
    /** Every roll passes. */
    private static final String ALWAYS = "Numbers:\n  Timed-Spawning-Percent: 200\n";

    /**
     * Only carriers are counted, not stands.
     */
    private static int carriers(MobServer s) {
        return s.living("PigZombie").size() + s.living("Villager").size();
    }

    @Test
    void mobsAppearAroundAJoinedPlayerHostileOnesOnlyInTheDark() throws Exception {
        try (MobServer s = new MobServer("v1_10_R1", true, ALWAYS)) {
            s.run("time set 14000");
            CraftPlayer alex = s.server.join("Alex");
            // The player stands at y 70 above ground at 64.
            alex.getHandle().setLocation(0.5, 70, 0.5, 0, 0);
            s.tick(60 * 30);
            assertFalse(s.living("PigZombie").isEmpty());
            assertFalse(s.living("Villager").isEmpty());
            for (EntityLiving hostile : s.living("PigZombie")) {
                // Hostile carriers are lowered to 64, while peaceful ones stay at the player's
                // height of 70.
                assertEquals(64, hostile.locY, "lowered to the ground");
            }
            for (EntityLiving peaceful : s.living("Villager")) {
                assertEquals(70, peaceful.locY);
            }
            // Spawning sends the player no chat.
            assertTrue(s.chat("Alex").isEmpty());

            // Everything except the player is removed, so the day run starts from nothing.
            s.server.getWorld().getHandle().getEntities().stream().filter(entity -> entity != alex.getHandle()).forEach(entity -> entity.die());
            s.run("time set 1000");
            s.tick(60 * 40);
            // In 2400 daytime ticks no hostile carrier spawns, but peaceful ones still do.
            assertTrue(s.living("PigZombie").isEmpty());
            assertFalse(s.living("Villager").isEmpty());

            // Fallen into the void: no ground below the spawn spot.
            alex.getHandle().setLocation(0.5, -10, 0.5, 0, 0);
            s.run("time set 14000");
            // The run must end within 20 seconds, so the search for ground stops when there is
            // none, and hostile carriers still appear.
            assertTimeoutPreemptively(Duration.ofSeconds(20), () -> s.tick(60 * 30));
            assertFalse(s.living("PigZombie").isEmpty());
        }
    }

    @Test
    void noSpawnsInCreativeSpectatorFlyingADisallowedWorldOrWhenTurnedOff() throws Exception {
        try (MobServer s = new MobServer("v1_10_R1", true, ALWAYS)) {
            s.run("time set 14000");
            CraftPlayer alex = s.op("Alex");
            alex.setGameMode(GameMode.CREATIVE);
            s.tick(120);
            alex.setGameMode(GameMode.SPECTATOR);
            s.tick(120);
            alex.setGameMode(GameMode.SURVIVAL);
            alex.setFlying(true);
            s.tick(120);
            // Creative, spectator and flying each get 120 ticks and spawn nothing.
            assertEquals(0, carriers(s));
            alex.setFlying(false);
            s.tick(120);
            // Walking in survival for 120 ticks adds exactly 2 carriers.
            assertEquals(2, carriers(s));

            s.write(s.config().replace("Timed-Spawning: true", "Timed-Spawning: false"));
            s.run("cmd Alex mobs reload");
            s.tick(120);
            assertEquals(2, carriers(s));
            // After reload with spawning off, the count stays at 2 and no SpawnManager task is
            // left running.
            assertTrue(s.server.getTasks().stream().noneMatch(task -> task.getClass().getSimpleName().equals("SpawnManager")));
        }
        // The default world is disallowed here, so a player joining it gets no spawns.
        try (MobServer s = new MobServer("v1_10_R1", true, ALWAYS + "Lists:\n  Disallowed-Worlds: [world]\n")) {
            s.run("time set 14000", "join Alex");
            s.tick(120);
            assertEquals(0, carriers(s));
        }
    }
}
