package net.minecraft.server.v1_10_R1;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the v1_10_R1 (1.10) server internals: the entity registry, the maps that plugins rewrite by reflection. */
public final class EntityTypes {
    private static final Map<String, Class<?>> c = new HashMap<>();
    private static final Map<Class<?>, String> d = new HashMap<>();
    private static final Map<Integer, Class<?>> e = new HashMap<>();
    private static final Map<Class<?>, Integer> f = new HashMap<>();
    private static final Map<String, Integer> g = new HashMap<>();

    static {
        // Only three kinds; the server registers every entity.
        net.minecraft.server.EntityTypes.vanilla(c, d, e, f, g, EntityPigZombie.class, EntityArmorStand.class, EntityVillager.class);
    }

    private EntityTypes() {
    }
}
