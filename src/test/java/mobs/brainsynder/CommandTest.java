/*
 * Drives the /mobs command through MobServer and checks the help page, summoning on each version,
 * summon's argument branches, list, a mob turned off in the config, clear by radius and reload.
 * Each test starts its own server and makes one player an operator. It sends server lines made of
 * cmd, a player name and the command, then reads back the raw chat text that player received or
 * scans the world's living entities.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.server.EntityLiving;

import org.bukkit.craftbukkit.entity.CraftArmorStand;
import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class CommandTest {
    /**
     * Colour codes are kept in the chat text, so the expected usage line carries its section-sign
     * code too.
     */
    private static final String USAGE = "§aUsage: /mobs summon <mob> (amount)";

    @Test
    void noSubcommandOrAnUnknownOneShowsTheHelp() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs", "cmd Alex mobs dance");
            List<String> chat = s.chat("Alex");
            // Two requests give 16 lines, 8 for each. The equal halves show that an unknown
            // subcommand falls back to the same help page as a bare /mobs.
            assertEquals(16, chat.size());
            assertEquals("§7SimpleMobs Help §a------------", chat.get(0));
            assertEquals(chat.subList(0, 8), chat.subList(8, 16));
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1"})
    void summonBuildsTheMobOnEveryVersion(String version) throws Exception {
        try (MobServer s = MobServer.start(version)) {
            s.op("Alex");
            s.run("cmd Alex mobs summon vampire");
            assertEquals("§aThe §7Vampire §ahas been spawned in.", s.chat("Alex").get(0));
            // The custom name belongs to the carrier: a PigZombie hidden both by its invisible
            // flag and by a potion effect, and tagged with two metadata keys.
            EntityLiving carrier = s.mob("Vampire");
            CraftLivingEntity body = (CraftLivingEntity) carrier.getBukkitEntity();
            assertEquals("PigZombie", carrier.kind.name);
            assertTrue(carrier.isInvisible() && body.hasMetadata("iMob") && body.hasMetadata("NO_INTERACT"));
            assertTrue(body.getActivePotionEffects().stream().anyMatch(effect -> effect.getType() == PotionEffectType.INVISIBILITY));
            assertEquals(50, body.getMaxHealth());
            assertEquals(50, body.getHealth());

            // What players see is the armor stand: visible, with arms, and with no base plate or
            // gravity.
            CraftArmorStand stand = (CraftArmorStand) s.living("ArmorStand").get(0).getBukkitEntity();
            assertTrue(stand.isVisible() && stand.hasArms() && !stand.hasBasePlate() && !stand.hasGravity() && stand.hasMetadata("NO_REMOVE"));
            Map<String, Object> helmet = stand.getHelmet().getMeta();
            assertEquals("Vampire", helmet.get("owner"));
            assertEquals("§fVampire's Head", helmet.get("name"));
            // Only the start of the texture value is checked, as a fixed prefix.
            assertTrue(helmet.get("texture").toString().startsWith("eyJ0ZXh0dXJlcyI6"));
            assertEquals("{color=Color(0,0,0)}", stand.getHandle().equipment.get("CHEST").getMeta().toString());
            // Core is reached through the plugin's class loader. Its private mobManager's noDmg
            // map is then read by reflection and must map the stand's id to the carrier's body.
            Object core = s.call("Core", "getInstance");
            assertEquals(body, ((Map<?, ?>) MobServer.field(MobServer.field(core, "mobManager"), "noDmg")).get(stand.getUniqueId()));

            s.run("cmd Alex mobs summon Elf", "cmd Alex mobs summon Phantom");
            assertEquals("Villager", s.mob("Elf").kind.name);
            assertEquals("PigZombie", s.mob("Phantom").kind.name);
            // Three mobs give only two stands, so one of the two new mobs has no stand, while
            // mobEntities still tracks all three.
            assertEquals(2, s.living("ArmorStand").size());
            assertEquals(3, ((List<?>) MobServer.field(core, "mobEntities")).size());
        }
    }

    @Test
    void summonBranches() throws Exception {
        // Only nether is disallowed, so the default world still allows summoning here.
        try (MobServer s = new MobServer("v1_10_R1", true, MobServer.NO_TIMED_SPAWNS + "Lists:\n  Disallowed-Worlds: [nether]\n")) {
            s.op("Alex");
            s.server.join("Bob");
            // Phantom 3 spawns three carriers. Ghost is not registered and a missing name is
            // rejected, and both answer with USAGE. The player who is not an operator only gets
            // the no-permission text.
            s.run("cmd Alex mobs summon Phantom 3", "cmd Alex mobs summon Ghost", "cmd Alex mobs summon", "cmd Bob mobs summon Phantom");
            assertEquals(3, s.living("PigZombie").size());
            // The amount is echoed as a decimal, so 3 prints as x3.0.
            assertEquals(Arrays.asList("§aThe §7Phantom §ahas been spawned in. x3.0", USAGE, USAGE), s.chat("Alex"));
            assertEquals(Arrays.asList("§cYou do not have permission to do this task."), s.chat("Bob"));

            // Once every mob event is cancelled, summon adds nothing and the count stays at 3.
            s.cancelMobEvents();
            s.run("cmd Alex mobs summon Phantom");
            assertEquals(3, s.living("PigZombie").size());
        }
        // World is the default world here, so disallowing it blocks the summon entirely.
        try (MobServer s = new MobServer("v1_10_R1", true, MobServer.NO_TIMED_SPAWNS + "Lists:\n  Disallowed-Worlds: [world]\n")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Phantom");
            assertTrue(s.living("PigZombie").isEmpty());
        }
    }

    @Test
    void listShowsEachRegisteredMobWithItsStats() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs list");
            List<String> chat = s.chat("Alex");
            // A header plus one line for each of the seven registered mobs makes 8.
            assertEquals(8, chat.size());
            assertEquals("§aHover over the name for information", chat.get(0));
            String scream = chat.stream().filter(line -> line.contains("Scream")).findFirst().get();
            // 0.23000000417232513 is the float 0.23 widened to a double, so the speed is held as a
            // float.
            for (String part : new String[]{"Max Health: ", "45.0", "Damage: ", "5.3", "Speed: ", "0.23000000417232513", "Follow Range: ", "35.0", "COAL, SKULL_ITEM"}) {
                assertTrue(scream.contains(part), part);
            }
            // Phantom's hover text shows the literal text null.
            assertTrue(chat.stream().filter(line -> line.contains("Phantom")).findFirst().get().contains("\"text\":\"null\""));
        }
    }

    @Test
    void aMobTurnedOffInTheConfigIsNotRegistered() throws Exception {
        try (MobServer s = new MobServer("v1_10_R1", true, MobServer.NO_TIMED_SPAWNS + "Entity:\n  Elf: false\n")) {
            s.op("Alex");
            s.run("cmd Alex mobs list", "cmd Alex mobs summon Elf");
            List<String> chat = s.chat("Alex");
            // With Elf off, list gives a header plus six mobs, which is 7 lines. Summon Elf then
            // adds USAGE as the 8th line, at index 7.
            assertEquals(8, chat.size());
            assertEquals(USAGE, chat.get(7));
            assertFalse(chat.stream().anyMatch(line -> line.contains("Elf")));
            assertTrue(s.living("Villager").isEmpty());
        }
    }

    @Test
    void clearRemovesTrackedMobsInRadiusOrAll() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Phantom 2", "cmd Alex mobs summon Vampire");
            // The two Phantoms stay near the spawn point, while the Vampire is moved about 42
            // blocks away, outside a radius of 10.
            s.mob("Vampire").setLocation(30, 64, 30, 0, 0);
            // Clear 10 removes the two nearby Phantoms. Ten is not a number and answers with an
            // error and a usage line.
            s.run("cmd Alex mobs clear 10", "cmd Alex mobs clear ten");
            // The count is taken only after a tick.
            s.tick(1);
            assertEquals(1, s.living("PigZombie").size());
            // Clear with no radius removes the remaining Vampire, giving the final 1 cleared.
            s.run("cmd Alex mobs clear");
            s.tick(1);
            assertTrue(s.living("PigZombie").isEmpty());
            assertEquals(Arrays.asList("§72 §aMobs(s) have been cleared.", "§cYou must input a number, or leave it blank for all ghosts",
                    "§aUsage: /mobs clear (radius)", "§71 §aMobs(s) have been cleared."), s.chat("Alex").subList(2, 6));
        }
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        try (MobServer s = MobServer.start("v1_10_R1")) {
            s.op("Alex");
            // The config text is rewritten on disk before reload, which proves reload reads the
            // file again. The %mob% placeholder is filled with the mob's name.
            s.write(s.config().replace("&aAll text and data have been updated.", "&aReloaded!").replace("&aThe &7%mob% &ahas been spawned in.", "%mob% is here"));
            s.run("cmd Alex mobs reload", "cmd Alex mobs summon Elf");
            assertEquals(Arrays.asList("§aReloaded!", "Elf is here"), s.chat("Alex"));
        }
    }
}
