/*
 * Drives an armor stand that serves as the visible body of an IMob. equip copies the IMob's
 * health, visibility and equipment onto the stand. setEntity links the stand to the living entity
 * it follows, marks it custom and starts the walk animation. The linked entity calls
 * reloadLocation, which snaps the stand onto its position, sends a teleport packet and switches
 * the walk animation on or off. The m override removes the stand once the linked entity is no
 * longer alive.
 */
package mobs.brainsynder.nms.v1_9_R1;

import mobs.brainsynder.Core;
import mobs.brainsynder.animation.AnimationManager;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import net.minecraft.server.v1_9_R1.EntityArmorStand;
import net.minecraft.server.v1_9_R1.EntityLiving;
import net.minecraft.server.v1_9_R1.EnumItemSlot;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

public class CustomArmorStand extends EntityArmorStand {
    /**
     * Null until setEntity runs, and m reads it only once custom is true.
     */
    private EntityLiving entityLiving = null;
    private boolean custom = false;
    private IMob mob;
    public CustomArmorStand(Location loc) {
        super(((CraftWorld) loc.getWorld()).getHandle());
    }

    public CustomArmorStand(World world) {
        super(world);
    }

    /**
     * Must run before reloadLocation, which reads mob.isSmall. A Regeneration effect with duration
     * Integer.MAX_VALUE and amplifier 999 is added without ambient flag or particles. Null
     * equipment slots are left untouched, and the off-hand item goes through the NMS setEquipment
     * as an NMS copy.
     */
    public void equip(IMob mob) {
        this.mob = mob;
        ArmorStand stand = (ArmorStand) getBukkitEntity();
        stand.setArms(true);
        stand.setGravity(false);
        stand.setMaxHealth(mob.getHealth());
        stand.setHealth(mob.getHealth());
        stand.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 999, false, false));
        stand.setBasePlate(false);
        stand.setMetadata("NO_REMOVE", new FixedMetadataValue(Core.getInstance(),"NO_REMOVE"));
        stand.setVisible(!mob.isVanished());
        if(mob.getHelmet() != null) stand.setHelmet(mob.getHelmet());
        if(mob.getChestPlate() != null) stand.setChestplate(mob.getChestPlate());
        if(mob.getLeggings() != null) stand.setLeggings(mob.getLeggings());
        if(mob.getBoots() != null) stand.setBoots(mob.getBoots());
        if(mob.getMainHand() != null) stand.setItemInHand(mob.getMainHand());
        if(mob.getOffHand() != null) this.setEquipment(EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(mob.getOffHand()));
        // Only NONHOSTILE types start the arm_swing animation here.
        if (mob.getType() == BaseType.NONHOSTILE) {
            AnimationManager.arm_swing.runAnimationCycle(stand, 1);
            AnimationManager.arm_swing.toggle(stand, true);
        }
    }

    /**
     * Maps the stand's UUID to the linked entity's Bukkit entity in the mob manager's noDmg map,
     * and sets custom so m starts checking whether that entity is alive.
     */
    public void setEntity(EntityLiving entityLiving) {
        this.entityLiving = entityLiving;
        custom = true;
        ArmorStand as = (ArmorStand) getBukkitEntity();
        AnimationManager.walk.runAnimationCycle(as, 1);
        Core.getInstance().getMobManager().noDmg.put(as.getUniqueId(), (LivingEntity) entityLiving.getBukkitEntity());
    }

    /**
     * Once linked, the stand removes its Bukkit entity as soon as the linked entity is no longer
     * alive, and super.m() runs either way.
     */
    @Override
    public void m() {
        if (custom) {
            if (!entityLiving.isAlive()) {
                ArmorStand as = (ArmorStand) getBukkitEntity();
                as.remove();
            }
        }
        super.m();
    }
    /**
     * Counts reloadLocation calls so previus is refreshed only on every second call.
     */
    private int reloadCounter = 0;
    /**
     * The position the walk check compares against, null until the first reloadLocation call.
     */
    private Location previus;
    /**
     * Requires setEntity and equip to have been called first, otherwise entityLiving or mob is null.
     */
    public void reloadLocation() {
        Location loc = entityLiving.getBukkitEntity().getLocation();
        ArmorStand as = (ArmorStand) getBukkitEntity();
        as.setSmall(mob.isSmall());
        setPositionRotation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());

        if (!loc.getWorld().getPlayers().isEmpty()) {
            for (Player player : loc.getWorld().getPlayers()) {
                // A new teleport packet goes to each player in the linked entity's world after the
                // stand's position is updated.
                PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
                ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
            }
        }
        // Walking stops only when X and Z are unchanged and the squared distance is below 0.2,
        // which can then come only from Y. A Y change of 0.3 gives 0.09 and stops the walk, while
        // 0.5 gives 0.25 and keeps it on.
        if (previus != null) {
            if ((previus.getX() == as.getLocation().getX()) && (previus.getZ() == as.getLocation().getZ())) {
                if (previus.distanceSquared(as.getLocation()) < 0.2) {
                    AnimationManager.walk.toggle(as, false);
                    as.setLeftLegPose(new EulerAngle(0, 0, 0));
                    as.setRightLegPose(new EulerAngle(0, 0, 0));
                } else {
                    AnimationManager.walk.toggle(as, true);
                }
            } else {
                AnimationManager.walk.toggle(as, true);
            }
            // Trace: the first call only stores previus. The second raises reloadCounter to 1 and
            // compares against that stored spot. The third compares against the same spot, then
            // stores the new one and resets the counter, so one comparison can span two calls.
            if (reloadCounter == 1) {
                previus = as.getLocation();
                reloadCounter = 0;
            } else reloadCounter++;
        } else {
            previus = as.getLocation();
        }
    }
}
