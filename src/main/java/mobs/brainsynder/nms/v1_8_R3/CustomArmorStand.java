/*
 * Pairs an armour stand with a custom living entity so the stand acts as its visible body. equip
 * dresses the stand from the IMob, and setEntity binds it to the entity and registers it in the
 * mob manager's noDmg map. The entity calls reloadLocation from its own t_, which moves the stand
 * onto the entity, pushes a teleport packet to every player in the world and toggles the walk
 * animation by comparing positions. The stand's own t_ removes it once the bound entity is no
 * longer alive.
 */
package mobs.brainsynder.nms.v1_8_R3;

import mobs.brainsynder.Core;
import mobs.brainsynder.animation.AnimationManager;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.EntityLiving;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

public class CustomArmorStand extends EntityArmorStand {
    /**
     * Null until setEntity; reloadLocation and t_ dereference it.
     */
    private EntityLiving entityLiving = null;
    /**
     * Set only by setEntity, so an unbound stand never checks for the death of its entity.
     */
    private boolean custom = false;
    private IMob mob;

    public CustomArmorStand(Location loc) {
        super(((CraftWorld) loc.getWorld()).getHandle());
    }

    public CustomArmorStand(World world) {
        super(world);
    }

    /**
     * Stores the mob for reloadLocation, which reads isSmall from it on every call.
     */
    public void equip(IMob mob) {
        this.mob = mob;
        ArmorStand stand = (ArmorStand) this.getBukkitEntity();
        stand.setArms(true);
        stand.setGravity(false);
        stand.setMaxHealth(mob.getHealth());
        stand.setHealth(mob.getHealth());
        // Regeneration at amplifier 999 for Integer.MAX_VALUE ticks, with ambient and particles
        // both false, so the effect gives no visible particles.
        stand.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 999, false, false));
        stand.setBasePlate(false);
        stand.setMetadata("NO_REMOVE", new FixedMetadataValue(Core.getInstance(), "NO_REMOVE"));
        stand.setVisible(!mob.isVanished());
        // Null slots are skipped, so any item already in that slot stays.
        if (mob.getHelmet() != null) stand.setHelmet(mob.getHelmet());
        if (mob.getChestPlate() != null) stand.setChestplate(mob.getChestPlate());
        if (mob.getLeggings() != null) stand.setLeggings(mob.getLeggings());
        if (mob.getBoots() != null) stand.setBoots(mob.getBoots());
        if (mob.getMainHand() != null) stand.setItemInHand(mob.getMainHand());
        // Only non-hostile mobs get the arm swing animation, every tick.
        if (mob.getType() == BaseType.NONHOSTILE) {
            AnimationManager.arm_swing.runAnimationCycle(stand, 1L);
            AnimationManager.arm_swing.toggle(stand, true);
        }
    }

    @Override
    public boolean damageEntity(DamageSource damagesource, float f) {
        // Only delegates to the superclass; damage is not routed to the bound entity here.
        return super.damageEntity(damagesource, f);
    }

    public void setEntity(EntityLiving entityLiving) {
        this.entityLiving = entityLiving;
        this.custom = true;
        ArmorStand as = (ArmorStand) this.getBukkitEntity();
        AnimationManager.walk.runAnimationCycle(as, 1L);
        // Keyed by the stand's UUID, mapping to the Bukkit entity of the bound mob.
        Core.getInstance().getMobManager().noDmg.put(as.getUniqueId(), (LivingEntity) entityLiving.getBukkitEntity());
    }

    @Override
    public void t_() {
        if (this.custom) {
            if (!entityLiving.isAlive()) {
                ArmorStand as = (ArmorStand) this.getBukkitEntity();
                // super.t_ still runs below in the same call after the removal.
                as.remove();
            }
        }
        super.t_();
    }

    /**
     * Counts calls since previus was last sampled; at 1 it resamples and resets, so previus is
     * refreshed on every second call.
     */
    private int reloadCounter = 0;
    private Location previus;

    /**
     * Requires both equip and setEntity: it reads mob and entityLiving without checks.
     */
    public void reloadLocation() {
        Location loc = this.entityLiving.getBukkitEntity().getLocation();
        ArmorStand as = (ArmorStand) this.getBukkitEntity();
        as.setSmall(mob.isSmall());
        // The stand takes the entity's position and rotation directly, before the packet below is
        // built from it.
        this.setPositionRotation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        if (!loc.getWorld().getPlayers().isEmpty()) {
            for (Player player : loc.getWorld().getPlayers()) {
                PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
                ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
            }
        }
        // Stop the walk animation while the stand has not moved since the last sample
        if (previus != null) {
            // With X and Z equal, the squared distance is just the Y gap squared, so a Y gap below
            // about 0.447 counts as standing still; a drop of 0.5 gives 0.25 and keeps the walk
            // animation on.
            if ((previus.getX() == as.getLocation().getX()) && (previus.getZ() == as.getLocation().getZ()) && (previus.distanceSquared(as.getLocation()) < 0.2)) {
                AnimationManager.walk.toggle(as, false);
                // Both legs are reset to a zero pose so the stand does not freeze mid-stride.
                as.setLeftLegPose(new EulerAngle(0.0, 0, 0));
                as.setRightLegPose(new EulerAngle(0.0, 0, 0));
            } else {
                AnimationManager.walk.toggle(as, true);
            }
            if (reloadCounter == 1) {
                previus = as.getLocation();
                reloadCounter = 0;
            } else reloadCounter = reloadCounter + 1;
        } else {
            // The first call only records the start position, so the walk toggle is first decided
            // on the second call.
            previus = as.getLocation();
        }
    }

}
