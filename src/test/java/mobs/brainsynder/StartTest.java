/*
 * Starts the plugin and checks what startup and shutdown leave behind. Startup writes the default
 * config, puts the plugin's per-version classes into EntityTypes' maps, registers seven mobs, adds
 * the command and starts the spawn task. Without the library it only prints a repeated warning.
 * Stop removes the mobs and puts the vanilla entity classes back.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import simple.brainsynder.utils.Reflection;

class StartTest {
    /**
     * Reads one static map of EntityTypes by its field name, via reflection.
     */
    private static Map<?, ?> types(String map) throws Exception {
        java.lang.reflect.Field field = Reflection.getNmsClass("EntityTypes").getDeclaredField(map);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1"})
    void startsOnEveryVersion(String version) throws Exception {
        // With no config the plugin writes its defaults, and one player is already online when it
        // enables.
        try (MobServer s = new MobServer(version, true, null, "Alex")) {
            String config = s.config();
            assertTrue(config.contains("No-Permission: '&cYou do not have permission to do this task.'"), config);
            assertTrue(config.contains("Max-Timed-Spawning-Percent: 200") && config.contains("- world2") && config.contains("Timed-Spawning: true"), config);
            for (String mob : new String[]{"Phantom", "Scream", "Vampire", "Mummy", "Elf", "MiniSnowMan", "Blizzard"}) {
                assertTrue(config.contains("  " + mob + ": true"), mob);
            }
            ClassLoader loader = s.plugin.getClass().getClassLoader();
            Class<?> zombie = loader.loadClass("mobs.brainsynder.nms." + version + ".CustomZombie");
            // Map c goes from name to class and map d from class to name, and both now use the
            // plugin's CustomZombie.
            assertEquals(zombie, types("c").get("PigZombie"));
            assertEquals("PigZombie", types("d").get(zombie));
            // Map e goes from numeric key to class. Keys 57 and 120 now give the plugin's zombie
            // and villager.
            assertEquals(zombie, types("e").get(57));
            assertEquals(loader.loadClass("mobs.brainsynder.nms." + version + ".CustomArmorStand"), types("c").get("ArmorStand"));
            assertEquals(loader.loadClass("mobs.brainsynder.nms." + version + ".CustomVillager"), types("e").get(120));
            assertEquals(7, ((List<?>) s.call("MobManager", "getRegistered")).size());
            assertTrue(s.server.getCommandMap().getCommand("mobs") != null);
            // The spawn task is Core's nested SpawnManager class.
            assertTrue(s.server.getTasks().stream().anyMatch(task -> task.getClass().getName().equals("mobs.brainsynder.Core$SpawnManager")));
        }
    }

    @Test
    void withoutTheLibraryItOnlyWarnsEvery2400Ticks() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Output is captured here and restored in finally, even if an assertion fails.
        System.setOut(new PrintStream(log, true));
        try (MobServer s = new MobServer("v1_10_R1", false, null)) {
            s.tick(2400);
            String printed = log.toString();
            // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the
            // warnings: two in 2400 ticks, then a third on tick 2401.
            assertEquals(2, printed.split("Missing dependency \\(SimpleAPI\\)", -1).length - 1, printed);
            s.tick(1);
            assertEquals(3, log.toString().split("Missing dependency \\(SimpleAPI\\)", -1).length - 1);
            // The plugin stays enabled, with no command, config file or registered mobs.
            assertTrue(s.plugin.isEnabled() && s.server.isRunning());
            assertNull(s.server.getCommandMap().getCommand("mobs"));
            assertFalse(Files.exists(s.dir.resolve("plugins/SimpleMobs/config.yml")));
            assertTrue(((List<?>) s.call("MobManager", "getRegistered")).isEmpty());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    void stopRemovesTheMobsAndRestoresTheVanillaTypes() throws Exception {
        try (MobServer s = MobServer.start("v1_9_R2")) {
            s.op("Alex");
            s.run("cmd Alex mobs summon Vampire", "cmd Alex mobs summon Elf");
            // The stop line shuts the server down, and the asserts then check what is left in the
            // world and in EntityTypes.
            s.run("stop");
            assertTrue(s.living("PigZombie").isEmpty() && s.living("Villager").isEmpty() && s.living("ArmorStand").isEmpty());
            assertEquals(Reflection.getNmsClass("EntityPigZombie"), types("c").get("PigZombie"));
            assertEquals(Reflection.getNmsClass("EntityVillager"), types("e").get(120));
            // No class from the mobs package is left as a key in map d.
            assertTrue(types("d").keySet().stream().noneMatch(type -> ((Class<?>) type).getName().startsWith("mobs.")));
            assertFalse(s.server.isRunning());
        }
    }
}
