/*
 * Keeps the static registry of custom mobs and the version-specific spawner that creates their
 * entities. Core calls init once at enable: it loads the spawner class for the running server
 * version, then offers each built-in mob to registerMob. registerMob admits a mob only when its
 * "Entity.<name>" config switch is true, and writes a default of true first if the key is absent.
 * Lookups by name and the timed spawner read copies of the registry. Core removes every living
 * entity whose UUID is a key in noDmg when the plugin disables, or when a player quits and at most
 * one player is still online.
 */
package mobs.brainsynder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.BlizzardMob;
import mobs.brainsynder.mobs.list.ElfMob;
import mobs.brainsynder.mobs.list.MiniSnowManMob;
import mobs.brainsynder.mobs.list.MummyMob;
import mobs.brainsynder.mobs.list.PhantomMob;
import mobs.brainsynder.mobs.list.ScreamMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.IMobSpawner;

import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

public class MobManager {
    private IMobSpawner iMobSpawner = null;

    /**
     * The list is static, so it is shared by every MobManager, and entries reach it only through
     * registerMob.
     */
    private static List<IMob> registered = new ArrayList<>();

    /**
     * The spawner class name is built from the server version, so v1_9_R1 loads
     * mobs.brainsynder.nms.v1_9_R1.MobSpawner. If loading fails, no mob is registered and
     * getMobSpawner returns null.
     */
    public void init() {
        try {
            @SuppressWarnings("unchecked") Class<IMobSpawner> clazz = (Class<IMobSpawner>) Class.forName("mobs.brainsynder.nms." + Reflection.getVersion() + ".MobSpawner");
            // If the class loads but does not implement IMobSpawner, no exception is thrown and
            // the spawner stays null, yet the mobs below are still registered.
            if (IMobSpawner.class.isAssignableFrom(clazz)) iMobSpawner = clazz.getConstructor().newInstance();
        } catch (InstantiationException | ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            // Returning here skips all registration, so the registry stays empty and timed
            // spawning returns before picking a mob.
            return;
        }
        MobManager.registerMob(new PhantomMob());
        MobManager.registerMob(new ScreamMob());
        MobManager.registerMob(new VampireMob());
        MobManager.registerMob(new MummyMob());
        MobManager.registerMob(new ElfMob());
        MobManager.registerMob(new MiniSnowManMob());
        MobManager.registerMob(new BlizzardMob());
    }

    public static List<IMob> getRegistered() {
        // Returns a new list each call, so callers can add or remove entries without changing the
        // registry. The mob objects themselves are shared.
        List<IMob> result = new ArrayList<>();
        for (IMob mob : registered) result.add(mob);
        return result;
    }

    public static IMob getMobByName(String name) {
        for (IMob mob : MobManager.getRegistered()) {
            // Returns the first case-insensitive match in registration order.
            if (mob.getName().equalsIgnoreCase(name)) return mob;
        }
        return null;
    }

    public static void registerMob(IMob mob) {
        // The default is saved to disk, so a new mob starts enabled and its switch shows up in the
        // config file for later editing.
        if (! Core.getInstance().getConfig().isSet("Entity."+mob.getName())) {
            Core.getInstance().getConfig().set("Entity."+mob.getName(), true);
            Core.getInstance().saveConfig();
        }

        // Duplicates are rejected through contains, which uses IMob equality. The switch is read
        // after any default is written, so a mob seen for the first time is added.
        if (! registered.contains(mob))
            if (Core.getInstance().getConfig().getBoolean("Entity."+mob.getName()))
                registered.add(mob);
    }

    public Map<UUID, LivingEntity> noDmg = new HashMap<>();

    public IMobSpawner getMobSpawner() {
        return iMobSpawner;
    }
}
