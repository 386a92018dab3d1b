package mobs.brainsynder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import mobs.brainsynder.events.MobSpawnEvent;
import mobs.brainsynder.listeners.JoinListener;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.nms.MobRegister;
import mobs.brainsynder.utils.DataList;
import mobs.brainsynder.utils.MobEntity;
import mobs.brainsynder.utils.SpawnUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import simple.brainsynder.utils.Reflection;
import simple.brainsynder.utils.SpigotPluginHandler;

/**
 * Main plugin class. It is also registered as its own listener so it can clear spawned mobs when
 * players quit.
 */
public class Core extends JavaPlugin implements Listener {
    public List<MobEntity> mobEntities = new ArrayList<>();

    private static Core instance;

    private Random rand = new Random();

    private MobManager mobManager;

    private DataList dataList;

    /**
     * Steps run in a fixed order. The instance must be set before mobs are registered, because
     * MobManager.registerMob reads the config through Core.getInstance(). If any step returns
     * early, dataList and mobManager stay null.
     */
    public void onEnable() {
        Plugin plugin = this.getServer().getPluginManager().getPlugin("SimpleAPI");
        if (plugin == null) {
            System.out.println("SimpleMobs >> Missing dependency (SimpleAPI) Must have the plugin in order to work the plugin");
            // Re-runs every 2400 ticks, which is every two minutes at 20 ticks per second.
            new MissingAPI(this).runTaskTimer(this, 0, 2400);
            return;
        }
        SpigotPluginHandler.registerPlugin(this, "example-author", "0.6", "SimpleMobs", 0);
        // Getting the instance for other classes
        instance = this;
        // Only the versions in supportedVersions are handled
        if (!(supportedVersions.contains(Reflection.getVersion()))) {
            // Disables the plugin and returns
            setEnabled(false);
            // Any version not listed in supportedVersions stops here, before configs, entities or
            // commands are set up.
            return;
        }
        // Sets up the class used as a handler for the configs and loads the config files
        dataList = new DataList();
        dataList.init(true);
        // Registers the custom entities
        MobRegister.registerEntities();
        // Sets up the class that holds the mob information
        mobManager = new MobManager();
        // Adds all the mobs into the registered mobs list
        mobManager.init();
        // Registers the command for the plugin
        new MobCommand().registerCommand(this);
        // Registers this class as an event listener for PlayerQuitEvent
        getServer().getPluginManager().registerEvents(this, this);

        if (getDataList().timed_spawning) {
            getServer().getPluginManager().registerEvents(new JoinListener(), this);
            // Starts a SpawnManager for each online player, which may spawn a random registered mob on a timer
            for (Player player : Bukkit.getOnlinePlayers ()) {
                SpawnManager manager = new SpawnManager(player);
                // Both the first delay and the period are 60 ticks, so each player gets one roll
                // every three seconds.
                manager.runTaskTimer(this, 60, 60);
            }
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // If at most one player is online then kill off all the mobs that this plugin has created
        if ((Bukkit.getOnlinePlayers().size() == 0) || (Bukkit.getOnlinePlayers().size() == 1)) {
            if ((mobEntities != null) && (! mobEntities.isEmpty())) {
                for (MobEntity mobEntity : mobEntities) {
                    if (mobEntity.getEntity() == null) {
                        continue;
                    }
                    if (mobEntity.getEntity().isDead()) {
                        continue;
                    }
                    if (! mobEntity.getEntity().isValid()) {
                        continue;
                    }
                    // Every living entity in the mob's world whose UUID is a key in noDmg is
                    // removed. This is repeated for each tracked mob, and the isDead/isValid
                    // checks skip entities that were already removed.
                    for (LivingEntity ent : mobEntity.getEntity().getWorld().getLivingEntities()) {
                        if (getMobManager().noDmg.containsKey(ent.getUniqueId())) {
                            if (! ent.isDead()) {
                                if (ent.isValid()) {
                                    ent.remove();
                                }
                            }
                        }
                    }
                    // Entries are taken out of mobEntities at the next spawn; until then the
                    // isDead/isValid checks skip removed entities.
                    mobEntity.getEntity().remove();
                }
            }
        }
    }

    public DataList getDataList() {
        return dataList;
    }

    // Called when the plugin is disabled
    public void onDisable() {
        // Removes all mobs
        if ((mobEntities != null) && (! mobEntities.isEmpty())) {
            for (MobEntity mobEntity : mobEntities) {
                if (mobEntity.getEntity() == null) {
                    continue;
                }
                if (mobEntity.getEntity().isDead()) {
                    continue;
                }
                if (! mobEntity.getEntity().isValid()) {
                    continue;
                }
                for (LivingEntity ent : mobEntity.getEntity().getWorld().getLivingEntities()) {
                    if (getMobManager().noDmg.containsKey(ent.getUniqueId())) {
                        if (! ent.isDead()) {
                            if (ent.isValid()) {
                                ent.remove();
                            }
                        }
                    }
                }
                mobEntity.getEntity().remove();
            }
        }
        // Unregisters the custom entities
        MobRegister.unregisterEntities();
    }


    // returns the class MobManager (this is used to handle the mobs)
    public MobManager getMobManager() {
        return mobManager;
    }

    // Returns the instance of this plugin
    public static Core getInstance() {
        return instance;
    }

    // Random generator used for the timed spawning
    public int randInt(int min, int max) {
        // Both ends are inclusive, so randInt(0, 200) has 201 possible results. max must be at
        // least min, or nextInt receives a bound of 0 or less and throws.
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * A spawn can be skipped silently, either for a disallowed world or because a listener
     * cancelled MobSpawnEvent.
     */
    public void spawnMob(Location loc, IMob mob) {
        if (getDataList().disallowed_worlds.contains(loc.getWorld().getName())) return;
        MobSpawnEvent event = new MobSpawnEvent(mob);
        getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        LivingEntity ent = getMobManager().getMobSpawner().spawn(loc, mob);
        // Max health is set before current health, because setHealth throws when the value is
        // above the current maximum.
        ent.setMaxHealth(mob.getHealth());
        ent.setHealth(mob.getHealth());
        MobEntity mobEntity = new MobEntity(ent, mob);
        // Mobs that died or were removed are dropped first, so the list does not grow with them.
        mobEntities.removeIf(tracked -> tracked.getEntity() == null || !tracked.getEntity().isValid());
        mobEntities.add(mobEntity);
    }

    /**
     * Each entry must match a package mobs.brainsynder.nms.<version> that contains a MobSpawner
     * class, which MobManager.init loads.
     */
    public final List <String> supportedVersions = Arrays.asList("v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1");


    /**
     * One task per player. min, max and percent are copied from DataList when the task is built,
     * so a reload does not change running tasks. timed_spawning is re-read on every run.
     */
    public static class SpawnManager extends BukkitRunnable {

        private Player player;

        private int min = 0;

        private int max = 200;

        private int percent = 15;

        public SpawnManager (Player player) {
            this.player = player;
            this.min = Core.getInstance().getDataList().min_spawn_percent;
            this.max = Core.getInstance().getDataList().max_spawn_percent;
            this.percent = Core.getInstance().getDataList().spawn_percent;
        }


        @Override
        public void run() {
            if (! Core.getInstance().getDataList().timed_spawning) {
                cancel();
                return;
            }
            if (player == null) {
                cancel();
                return;
            }
            if (! player.isValid()) {
                cancel();
                return;
            }
            if (!player.isOnline()) {
                cancel();
                return;
            }
            if (player.getGameMode() == GameMode.SPECTATOR) return;
            if (player.getGameMode() == GameMode.CREATIVE) return;
            if (player.isFlying()) return;
            // Spawns when the random roll between min and max is at most the configured percent
            if (Core.getInstance().randInt(min, max) <= percent) {
                // Spawns a random registered mob around the player in a 100 block radius
                double angle = Math.random() * 360;
                double radius = Math.random() * 100;
                // The offset is up to 100 blocks horizontally and starts at the player's own
                // height.
                Location pos = player.getLocation().add(Math.cos(angle) * radius, 0, Math.sin(angle) * radius);
                // Climbs one block at a time until it reaches air, so the mob is not placed inside
                // a solid block.
                while(pos.getBlock().getType() != Material.AIR){
                    pos.setY(pos.getY() + 1);
                }
                // Guards the roll below, because randInt(0, -1) would throw on an empty list.
                if (MobManager.getRegistered().isEmpty()) return;
                int i = Core.getInstance().randInt(0, MobManager.getRegistered().size() - 1);
                IMob mob = MobManager.getRegistered().get(i);
                // Only hostile mobs also need SpawnUtils.canSpawn to pass. Other types are always
                // attempted.
                if (mob.getType() == BaseType.HOSTILE) {
                    if (SpawnUtils.canSpawn(pos)) {
                        Core.getInstance().spawnMob(pos, mob);
                    }
                }else{
                    Core.getInstance().spawnMob(pos, mob);
                }
            }
        }
    }
}
