/*
 * Provides an armor stand that serves as the visible body of a custom mob and follows a separate
 * living entity. equip copies health, visibility and gear from an IMob, setEntity links the entity
 * to follow, and reloadLocation, called each tick by that entity, moves the stand onto it and
 * switches the walk animation. reloadLocation reads both mob and entityLiving, so equip and
 * setEntity must both run first. Once the followed entity dies, the stand's own tick removes it.
 */
package mobs.brainsynder.nms.v1_10_R1;

import mobs.brainsynder.Core;
import mobs.brainsynder.animation.AnimationManager;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import net.minecraft.server.v1_10_R1.EntityArmorStand;
import net.minecraft.server.v1_10_R1.EntityLiving;
import net.minecraft.server.v1_10_R1.EnumItemSlot;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_10_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

public class CustomArmorStand extends EntityArmorStand {
    private EntityLiving entityLiving = null;
    /**
     * Set only by setEntity; while it is false, m skips the alive check on entityLiving.
     */
    private boolean custom = false;
    private IMob mob;
    
    public CustomArmorStand(Location loc) {
        // Creates the stand in the NMS world behind the Bukkit world; the position is not taken
        // from loc here.
        super(((CraftWorld) loc.getWorld()).getHandle());
    }
    
    public CustomArmorStand(World world) {
        super(world);
    }
    
    public void equip(IMob mob) {
        this.mob = mob;
        ArmorStand stand = (ArmorStand) getBukkitEntity();
        stand.setArms(true);
        // Gravity is off so the stand stays where reloadLocation teleports it.
        stand.setGravity(false);
        stand.setMaxHealth(mob.getHealth());
        stand.setHealth(mob.getHealth());
        // Regeneration at amplifier 999 for Integer.MAX_VALUE ticks, with ambient and particles
        // off, keeps restoring the health set above without visible effects.
        stand.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 999, false, false));
        stand.setBasePlate(false);
        stand.setMetadata("NO_REMOVE", new FixedMetadataValue(Core.getInstance(), "NO_REMOVE"));
        stand.setVisible(!mob.isVanished());
        
        // Each getter runs twice, once for the null check and once for the set; null slots are
        // left as they are.
        if (mob.getHelmet() != null) stand.setHelmet(mob.getHelmet());
        if (mob.getChestPlate() != null) stand.setChestplate(mob.getChestPlate());
        if (mob.getLeggings() != null) stand.setLeggings(mob.getLeggings());
        if (mob.getBoots() != null) stand.setBoots(mob.getBoots());
        if (mob.getMainHand() != null) stand.setItemInHand(mob.getMainHand());
        // The off hand is set through NMS setEquipment with an NMS copy of the Bukkit stack.
        if (mob.getOffHand() != null) setEquipment(EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(mob.getOffHand()));
        // Only non-hostile mobs get the arm swing animation, which runs one cycle and is then left
        // toggled on.
        if (mob.getType() == BaseType.NONHOSTILE) {
            AnimationManager.arm_swing.runAnimationCycle(stand, 1);
            AnimationManager.arm_swing.toggle(stand, true);
        }
    }
    
    public void setEntity(EntityLiving entityLiving) {
        this.entityLiving = entityLiving;
        // Turns on the alive check in m.
        custom = true;
        ArmorStand as = (ArmorStand) getBukkitEntity();
        AnimationManager.walk.runAnimationCycle(as, 1);
        // Records the stand's UUID against the followed Bukkit entity in the manager's noDmg map.
        Core.getInstance().getMobManager().noDmg.put(as.getUniqueId(), (LivingEntity) entityLiving.getBukkitEntity());
    }
    
    @Override
    public void m() {
        if (custom) {
            // When the followed entity is dead, the Bukkit stand is removed; super.m still runs
            // for this tick.
            if (!entityLiving.isAlive()) {
                ArmorStand as = (ArmorStand) getBukkitEntity();
                as.remove();
            }
        }
        super.m();
    }
    
    /**
     * Position sampled for the movement check; it is replaced on every second call after the
     * first.
     */
    private Location previus;
    private int reloadCounter = 0;
    
    public void reloadLocation() {
        Location loc = entityLiving.getBukkitEntity().getLocation();
        ArmorStand as = (ArmorStand) getBukkitEntity();
        as.setSmall(this.mob.isSmall());
        // Moves the server-side entity onto the followed entity's position and facing, and keeps
        // its size in step with isSmall.
        setPositionRotation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        if (!loc.getWorld().getPlayers().isEmpty()) {
            for (Player player : loc.getWorld().getPlayers()) {
                // Sends a teleport packet to every player in that world so clients see the move at
                // once.
                PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
                ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
            }
        }
        
        // Trace: call 1 stores previus; call 2 compares and sets the counter to 1; call 3
        // compares, refreshes previus and resets the counter. Each comparison therefore spans one
        // or two calls.
        if (previus == null) {
            previus = as.getLocation();
        } else {
            // Counts as standing still only when X and Z match exactly and the squared distance is
            // under 0.2, which means a vertical gap under about 0.45; the walk animation then
            // stops and both legs are straightened.
            if ((previus.getX() == as.getLocation().getX()) && (previus.getZ() == as.getLocation().getZ()) && previus.distanceSquared(as.getLocation()) < 0.2) {
                AnimationManager.walk.toggle(as, false);
                as.setLeftLegPose(new EulerAngle(0, 0, 0));
                as.setRightLegPose(new EulerAngle(0, 0, 0));
            } else AnimationManager.walk.toggle(as, true);
            
            if (reloadCounter == 1) {
                previus = as.getLocation();
                reloadCounter = 0;
            } else reloadCounter += 1;
        }
    }
}
