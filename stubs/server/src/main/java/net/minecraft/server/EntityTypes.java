package net.minecraft.server;

import java.util.Map;

/** Stand-in for the server internals: fills a version's entity registry maps with the vanilla entries. */
public final class EntityTypes {
    private EntityTypes() {
    }

    public static void vanilla(Map<String, Class<?>> c, Map<Class<?>, String> d, Map<Integer, Class<?>> e, Map<Class<?>, Integer> f,
                               Map<String, Integer> g, Class<?> pigZombie, Class<?> armorStand, Class<?> villager) {
        // Only these three entries go into the maps here, while the server's own registry holds
        // every vanilla entity type.
        Object[][] entries = {{pigZombie, "PigZombie", 57}, {armorStand, "ArmorStand", 30}, {villager, "Villager", 120}};
        for (Object[] entry : entries) {
            c.put((String) entry[1], (Class<?>) entry[0]);
            d.put((Class<?>) entry[0], (String) entry[1]);
            e.put((Integer) entry[2], (Class<?>) entry[0]);
            f.put((Class<?>) entry[0], (Integer) entry[2]);
            g.put((String) entry[1], (Integer) entry[2]);
        }
    }
}
