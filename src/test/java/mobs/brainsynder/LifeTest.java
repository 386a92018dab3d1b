/*
 * Ticks the server and checks the mobs' ongoing behaviour. It covers each version's tick and sound
 * hooks, the stand following its carrier, limb animation, hunting and strolling, per-tick
 * particles and slowness, a vampire burning only by day, and a stand removing itself after its
 * carrier dies. Results are read from packets the player received, entity positions, poses and
 * health.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.EntityLiving;

import org.bukkit.craftbukkit.entity.CraftArmorStand;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class LifeTest {
    /**
     * Damage goes through the Bukkit entity, so the plugin's hurt and death sounds fire.
     */
    private static void damage(EntityLiving mob, double amount) {
        ((LivingEntity) mob.getBukkitEntity()).damage(amount);
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1"})
    void eachVersionsTickAndSoundMethodsRun(String version) throws Exception {
        try (MobServer s = MobServer.start(version)) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Scream", "cmd Alex mobs summon MiniSnowMan", "cmd Alex mobs summon Mummy");
            // On tick 159 there is no scream yet, and each of the three stands has moved at least
            // once per tick, giving at least 477 teleport packets.
            s.tick(159);
            assertEquals(0, s.count("Alex", "NamedSoundEffect", "ENTITY_GHAST_SCREAM"));
            assertTrue(s.packets("Alex", "EntityTeleport").size() >= 3 * 159);
            s.tick(1);
            // Tick 160 brings exactly one scream and one snow step sound, so both repeat on a
            // 160-tick timer.
            assertEquals(1, s.count("Alex", "NamedSoundEffect", "ENTITY_GHAST_SCREAM"));
            assertEquals(1, s.count("Alex", "NamedSoundEffect", "BLOCK_SNOW_STEP"));

            damage(s.mob("Mummy"), 1);
            assertEquals(1, s.count("Alex", "NamedSoundEffect", "ENTITY_ZOMBIE_HURT"));
            // The 1 damage gives one zombie hurt sound. The 100 damage kills the Mummy with one
            // blaze death, and kills the snowman with a snow break. Its hurt sound is a snow step,
            // which takes that count from 1 to 2.
            damage(s.mob("Mummy"), 100);
            damage(s.mob("MiniSnowMan"), 100);
            assertEquals(1, s.count("Alex", "NamedSoundEffect", "ENTITY_BLAZE_DEATH"));
            assertEquals(1, s.count("Alex", "NamedSoundEffect", "BLOCK_SNOW_BREAK"));
            assertEquals(2, s.count("Alex", "NamedSoundEffect", "BLOCK_SNOW_STEP"));
            // No sound name begins with a carrier's kind and a dot, so on this version the
            // carriers' own sounds are not sent.
            assertTrue(s.packets("Alex", "NamedSoundEffect").stream()
                    .noneMatch(packet -> packet.getData()[0].toString().matches("(PigZombie|Villager)\\..*")));
        }
    }

    @Test
    void theStandFollowsItsCarrierAndShowsItToPlayers() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Vampire");
            EntityLiving carrier = s.mob("Vampire");
            EntityLiving stand = s.living("ArmorStand").get(0);
            // The carrier jumps to x 10, z 4. Two ticks later the stand is within half a block on
            // both axes, and the second teleport packet names the stand.
            carrier.setLocation(10, 64, 4, 0, 0);
            s.tick(2);
            assertTrue(Math.abs(stand.locX - carrier.locX) < 0.5 && Math.abs(stand.locZ - carrier.locZ) < 0.5 && stand.locX > 9);
            assertEquals(stand.getUniqueID(), s.packets("Alex", "EntityTeleport").get(1).getData()[0]);
        }
    }

    @Test
    void legsSwingWhileMovingAndRestWhenStillAndArmsSwingOnPeacefulMobs() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            CraftPlayer alex = s.op("Alex");
            s.run("cmd Alex mobs summon Vampire", "cmd Alex mobs summon Elf");
            CraftArmorStand vampire = (CraftArmorStand) s.living("ArmorStand").get(0).getBukkitEntity();
            CraftArmorStand elf = (CraftArmorStand) s.living("ArmorStand").get(1).getBukkitEntity();
            // With the player 20 blocks away the Vampire walks. More than three distinct left-leg
            // angles over 10 ticks show the legs swinging, while the Elf's arm stays within half a
            // radian.
            alex.getHandle().setLocation(20, 64, 0, 0, 0);
            Set<Double> legs = new HashSet<>();
            for (int i = 0; i < 10; i++) {
                s.tick(1);
                legs.add(vampire.getLeftLegPose().getX());
            }
            assertTrue(legs.size() > 3, legs.toString());
            assertTrue(Math.abs(elf.getLeftArmPose().getX()) <= 0.5);

            // With the player standing on the Vampire it stops. After 3 ticks to settle, its leg
            // stays at exactly 0 on each of the next 5 ticks.
            alex.getHandle().setLocation(s.mob("Vampire").locX, 64, s.mob("Vampire").locZ, 0, 0);
            s.tick(3);
            for (int i = 0; i < 5; i++) {
                s.tick(1);
                assertEquals(0, vampire.getLeftLegPose().getX());
            }
        }
    }

    @Test
    void hostileMobsHuntTheNearestPlayerAndPeacefulOnesStroll() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            CraftPlayer alex = s.op("Alex");
            s.run("cmd Alex mobs summon Vampire", "cmd Alex mobs summon MiniSnowMan");
            alex.getHandle().setLocation(8, 64, 0, 0, 0);
            s.tick(60);
            // A distanceSquared of at most 4 means within 2 blocks after 60 ticks, and the player
            // has taken damage.
            assertTrue(s.mob("Vampire").distanceSquared(alex.getHandle()) <= 4);
            assertTrue(alex.getHealth() < 20);
            s.tick(1200);
            // After 1200 more ticks the snowman is no longer at its spawn column 0.5, 0.5.
            assertTrue(s.mob("MiniSnowMan").locX != 0.5 || s.mob("MiniSnowMan").locZ != 0.5);
        }
    }

    @Test
    void perTickParticlesAndSlowness() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            for (String mob : new String[]{"Blizzard", "Phantom", "Scream", "Mummy", "Elf", "MiniSnowMan"}) {
                s.run("cmd Alex mobs summon " + mob);
            }
            s.tick(20);
            // Over 20 ticks with six mobs the player gets 120 snow particles, 240 ambient spell
            // particles and 4 block cracks.
            assertEquals(6 * 20, s.count("Alex", "WorldParticles", "SNOW_SHOVEL"));
            assertEquals(2 * 6 * 20, s.count("Alex", "WorldParticles", "SPELL_MOB_AMBIENT"));
            assertEquals(4, s.count("Alex", "WorldParticles", "BLOCK_CRACK"));
            for (String mob : new String[]{"Elf", "MiniSnowMan"}) {
                assertTrue(((LivingEntity) s.mob(mob).getBukkitEntity()).getActivePotionEffects().stream().map(PotionEffect::getType)
                        .anyMatch(type -> type == PotionEffectType.SLOW), mob);
            }
        }
    }

    @Test
    void vampiresBurnByDayOnly() throws Exception {
        // Loops over every version rather than being parameterized, so each failure message names
        // its version.
        for (String version : MobServer.VERSIONS) {
            try (MobServer s = MobServer.start(version)) {
                s.op("Alex");
                // At time 14000, 300 ticks leave the Vampire at full health.
                s.run("time set 14000", "cmd Alex mobs summon Vampire");
                s.tick(300);
                assertEquals(50, s.mob("Vampire").getHealth(), version);
                // At time 1000 the next 300 ticks cost it health.
                s.run("time set 1000");
                s.tick(300);
                assertTrue(s.mob("Vampire").getHealth() < 50, version);
            }
        }
    }

    @Test
    void aStandRemovesItselfAfterItsCarrierDies() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Elf");
            damage(s.mob("Elf"), 1000);
            // The stand outlives the carrier's death tick and is gone one tick later.
            assertFalse(s.living("ArmorStand").isEmpty());
            s.tick(1);
            assertTrue(s.living("ArmorStand").isEmpty());
        }
    }
}
