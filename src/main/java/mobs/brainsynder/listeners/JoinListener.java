/*
 * Connects server events to the mob system. Each joining player gets a repeating SpawnManager
 * task. Right-clicks on entities tagged NO_REMOVE or NO_INTERACT are blocked. Damage to entities
 * keyed in noDmg is passed on to the LivingEntity mapped to them. When an entity tagged iMob dies,
 * its vanilla drops are replaced with the mob's IDrops, and each drop is first announced through a
 * cancellable MobDeathEvent.
 */
package mobs.brainsynder.listeners;

import mobs.brainsynder.Core;
import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.events.MobDeathEvent;
import mobs.brainsynder.mobs.IMob;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class JoinListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onJoin (PlayerJoinEvent e) {
        // A new task is started on every join, even if the player already had one. It first runs
        // after 60 ticks and then every 60 ticks, which is 3 seconds at 20 ticks per second.
        Core.SpawnManager manager = new Core.SpawnManager(e.getPlayer());
        manager.runTaskTimer(Core.getInstance(), 60 ,60);
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInteract (PlayerInteractAtEntityEvent e) {
        // Either tag is enough to cancel the click; both checks only ever set cancelled to true,
        // so their order makes no difference.
        if (e.getRightClicked().hasMetadata("NO_REMOVE")) e.setCancelled(true);
        if (e.getRightClicked().hasMetadata("NO_INTERACT")) e.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInteract (PlayerInteractEntityEvent e) {
        if (e.getRightClicked().hasMetadata("NO_REMOVE")) e.setCancelled(true);
        if (e.getRightClicked().hasMetadata("NO_INTERACT")) e.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onHit (EntityDamageEvent e){
        // Damage to an entity keyed in noDmg is passed on to the mapped LivingEntity, and the
        // original hit is cancelled. The by-entity and by-block hits reach this handler too, and
        // are left to their own handlers below, so the damage is passed on once.
        if (e instanceof EntityDamageByEntityEvent || e instanceof EntityDamageByBlockEvent) return;
        if (Core.getInstance().getMobManager().noDmg.containsKey(e.getEntity().getUniqueId())){
            LivingEntity ent = Core.getInstance().getMobManager().noDmg.get(e.getEntity().getUniqueId());
            ent.damage(e.getDamage());
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onHit (EntityDamageByEntityEvent e){
        // Only the damage amount is passed on; the attacking entity is not given as a source to
        // ent.damage.
        if (Core.getInstance().getMobManager().noDmg.containsKey(e.getEntity().getUniqueId())){
            LivingEntity ent = Core.getInstance().getMobManager().noDmg.get(e.getEntity().getUniqueId());
            ent.damage(e.getDamage());
            e.setCancelled(true);
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onHit (EntityDamageByBlockEvent e){
        if (Core.getInstance().getMobManager().noDmg.containsKey(e.getEntity().getUniqueId())){
            LivingEntity ent = Core.getInstance().getMobManager().noDmg.get(e.getEntity().getUniqueId());
            ent.damage(e.getDamage());
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDeath (EntityDeathEvent e) {
        if (e.getEntity().hasMetadata("iMob")) {
            // The vanilla drops are cleared for every iMob death, even when the roll below allows
            // no custom drop.
            e.getDrops().clear();
            // Expects the first iMob metadata value to be a FixedMetadataValue holding an IMob;
            // any other value makes the cast throw.
            IMob mob = (IMob) ((FixedMetadataValue) e.getEntity().getMetadata("iMob").get(0)).value();
            // This one roll gates all custom drops: unless randInt returns 2, the mob drops
            // nothing.
            if (Core.getInstance().randInt(0, 3) == 2) {
                if (mob.getDrops() !=null) {
                    for (IDrop drop : mob.getDrops()) {
                        double percent = Math.random() * 100;
                        // The roll is in [0, 100). For example, a roll of 14.2 passes a RareDrop
                        // (15), while 86.0 fails a RegularDrop (85).
                        if (percent <= drop.getPercentage()) {
                            MobDeathEvent event = new MobDeathEvent(mob, drop);
                            Bukkit.getServer().getPluginManager().callEvent(event);
                            // Returning here skips every later drop in the list as well, not just
                            // the one whose event was cancelled.
                            if (event.isCancelled()) return;
                            Item item = e.getEntity().getWorld().dropItem(e.getEntity().getLocation(), drop.getItem());
                            // onDrop receives the Item entity that was spawned in the world, not
                            // the ItemStack.
                            drop.onDrop(item);
                        }
                    }
                }
            }
        }
    }
}
