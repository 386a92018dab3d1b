/*
 * Armor stand that shows a mob's equipment and follows a separate body entity. equip(IMob) sets
 * the look and stores the mob. setEntity then links the body, starts the walk animation and
 * records the stand in the mob manager's noDmg map. The body calls reloadLocation on its own tick;
 * that copies the body's position, sends teleport packets and switches the walk animation on or
 * off by movement. reloadLocation reads both mob and entityLiving, so equip and setEntity must
 * have run first. m() removes a linked stand once its body is dead.
 */
package mobs.brainsynder.nms.v1_9_R2;

import mobs.brainsynder.Core;
import mobs.brainsynder.animation.AnimationManager;
import mobs.brainsynder.mobs.BaseType;
import mobs.brainsynder.mobs.IMob;

import net.minecraft.server.v1_9_R2.EntityArmorStand;
import net.minecraft.server.v1_9_R2.EntityLiving;
import net.minecraft.server.v1_9_R2.EnumItemSlot;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_9_R2.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

public class CustomArmorStand extends EntityArmorStand {
    /**
     * Stays null, with custom false, until setEntity runs, so only linked stands check a body in
     * m().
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

    public void equip(IMob mob) {
        this.mob = mob;
        ArmorStand stand = (ArmorStand) this.getBukkitEntity();
        stand.setArms(true);

        stand.setGravity(false);
        // Max health is set before health because Bukkit rejects a health value above the current
        // maximum.
        stand.setMaxHealth(mob.getHealth());
        stand.setHealth(mob.getHealth());
        // Regeneration at amplifier 999 for Integer.MAX_VALUE ticks; the two false flags turn off
        // ambient mode and particles.
        stand.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 999, false, false));
        stand.setBasePlate(false);
        stand.setMetadata("NO_REMOVE", new FixedMetadataValue(Core.getInstance(), "NO_REMOVE"));
        stand.setVisible(!mob.isVanished());

        if (mob.getHelmet() != null) stand.setHelmet(mob.getHelmet());
        if (mob.getChestPlate() != null) stand.setChestplate(mob.getChestPlate());
        if (mob.getLeggings() != null) stand.setLeggings(mob.getLeggings());
        if (mob.getBoots() != null) stand.setBoots(mob.getBoots());
        if (mob.getMainHand() != null) stand.setItemInHand(mob.getMainHand());
        // The off-hand item goes in through NMS setEquipment, using an NMS copy of the Bukkit
        // item.
        if (mob.getOffHand() != null) this.setEquipment(EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(mob.getOffHand()));

        // Only NONHOSTILE mobs get the arm-swing cycle started and switched on.
        if (mob.getType() == BaseType.NONHOSTILE) {
            AnimationManager.arm_swing.runAnimationCycle(stand, 1);
            AnimationManager.arm_swing.toggle(stand,true);
        }
    }

    public void setEntity(EntityLiving entityLiving) {
        this.entityLiving = entityLiving;
        this.custom = true;
        ArmorStand as = ((ArmorStand)this.getBukkitEntity());
        AnimationManager.walk.runAnimationCycle(as,1);
        // The key is the stand's UUID and the value is the linked body's Bukkit entity.
        Core.getInstance().getMobManager().noDmg.put(as.getUniqueId(),(LivingEntity) entityLiving.getBukkitEntity());
    }

    public void m() {
        // Unlinked stands skip this check. A linked stand removes its Bukkit entity once the body
        // is no longer alive.
        if (custom) if (!this.entityLiving.isAlive()) {
            ArmorStand stand = ((ArmorStand) this.getBukkitEntity());
            stand.remove();
        }
        super.m();
    }

    /**
     * Position sample that movement is measured against; reloadCounter decides when it is
     * refreshed.
     */
    private Location previus;
    private int reloadCounter = 0;
    public void reloadLocation() {
        Location loc = this.entityLiving.getBukkitEntity().getLocation();
        ArmorStand as = (ArmorStand) this.getBukkitEntity();
        as.setSmall(this.mob.isSmall());
        setPositionRotation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());

        // One teleport packet is sent to each player in the body's world on every call, whatever
        // their distance.
        if (!(loc.getWorld().getPlayers().isEmpty())) {
            for (org.bukkit.entity.Player player : loc.getWorld().getPlayers()) {
                PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
                ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
            }
        }
        if (previus != null) {
            // Equal X and Z leave only the Y change inside distanceSquared. A drop of 0.4 gives
            // 0.16, below 0.2, so walking stops and the legs reset; a drop of 0.5 gives 0.25 and
            // walking stays on. Any change in X or Z turns walking on.
            if ((previus.getX() == as.getLocation().getX()) && (previus.getZ() == as.getLocation().getZ())) {
                if ((previus.distanceSquared(as.getLocation()) < 0.2)) {
                    AnimationManager.walk.toggle(as,false);
                    as.setLeftLegPose(new EulerAngle(0, 0, 0));
                    as.setRightLegPose(new EulerAngle(0, 0, 0));
                }else{
                    AnimationManager.walk.toggle(as,true);
                }
            } else {
                AnimationManager.walk.toggle(as,true);
            }
            // After the first call the sample is refreshed on every second call (counter 0 to 1,
            // then refresh and back to 0). Movement is therefore compared with a position up to
            // two calls old.
            if (reloadCounter == 1) {
                previus = as.getLocation();
                reloadCounter = 0;
            } else reloadCounter = reloadCounter + 1;
        } else {
            // The first call only records a sample and leaves the walk animation as it was.
            previus = as.getLocation();
        }
    }
}
