package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.util.EulerAngle;

/**
 * Stand-in for the server internals: what every living entity does, whatever the version. Each
 * version's EntityLiving gives these hooks its own method names.
 */
public abstract class EntityLiving extends Entity {
    public final PathfinderGoalSelector goalSelector;
    public final PathfinderGoalSelector targetSelector;
    /** Set for players only. */
    public PlayerConnection playerConnection;
    /** Armour-stand equipment by slot name (HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND). */
    public final Map<String, org.bukkit.inventory.ItemStack> equipment = new LinkedHashMap<>();
    /** Armour-stand poses by part (LeftArm, RightArm, LeftLeg, RightLeg). */
    public final Map<String, EulerAngle> poses = new HashMap<>();
    /** The drops being gathered while the entity dies. */
    protected List<org.bukkit.inventory.ItemStack> deathDrops;
    private final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private boolean baby;
    private EntityLiving goalTarget;
    private int ticks;

    protected EntityLiving(World world, EntityKind kind, PathfinderGoalSelector goalSelector, PathfinderGoalSelector targetSelector) {
        super(world, kind);
        this.goalSelector = goalSelector;
        this.targetSelector = targetSelector;
        initAttributes();
        health = (float) getMaxHealth();
    }

    protected void initAttributes() {
        attributes.put(IAttribute.MAX_HEALTH, new AttributeInstance(kind.maxHealth));
        attributes.put(IAttribute.MOVEMENT_SPEED, new AttributeInstance(kind.speed));
        attributes.put(IAttribute.FOLLOW_RANGE, new AttributeInstance(kind.followRange));
        attributes.put(IAttribute.ATTACK_DAMAGE, new AttributeInstance(kind.attackDamage));
    }

    public AttributeInstance getAttributeInstance(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public double getMaxHealth() {
        return getAttributeInstance(IAttribute.MAX_HEALTH).getValue();
    }

    public float getHealth() {
        return health;
    }

    /** Kept between 0 and the max health. */
    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, (float) getMaxHealth()));
    }

    public boolean isAlive() {
        return !dead && health > 0;
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public void setLeftArmPose(Vector3f pose) {
        poses.put("LeftArm", pose.toAngle());
    }

    public void setRightArmPose(Vector3f pose) {
        poses.put("RightArm", pose.toAngle());
    }

    public EntityLiving getGoalTarget() {
        return goalTarget;
    }

    public void setGoalTarget(EntityLiving goalTarget) {
        this.goalTarget = goalTarget;
    }

    /** Damage from attacker (null for none) through this version's damageEntity. */
    public abstract boolean hurt(Entity attacker, float amount);

    protected abstract Object hurtSound();

    protected abstract Object deathSound();

    protected abstract Object ambientSound();

    /** The vanilla loot item, or null. */
    protected abstract Item getLoot();

    /** A version's extra death drop; none by default. */
    protected void dropRare() {
    }

    protected String soundName(String event) {
        return kind.name + "." + event;
    }

    /** How bright it is where the entity stands, from 0 to 1. */
    protected float brightness() {
        return level.lightAt((int) Math.floor(locX), (int) Math.floor(locY), (int) Math.floor(locZ)) / 15.0F;
    }

    /**
     * What damageEntity does in every version: the Bukkit damage event first (a cancel stops it),
     * then the hurt sound and the health loss, and at zero health the death.
     */
    protected boolean applyDamage(DamageSource source, float amount) {
        if (dead) {
            return false;
        }
        EntityDamageEvent event = source.getEntity() == null ? new EntityDamageEvent(getBukkitEntity(), amount)
                : new EntityDamageByEntityEvent(source.getEntity().getBukkitEntity(), getBukkitEntity(), amount);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled() || invulnerable) {
            return false;
        }
        playSound(hurtSound());
        // Every hit lands in full here; the server first lowers it by armour and ignores hits in
        // the ticks just after one.
        setHealth(health - (float) event.getDamage());
        if (health <= 0) {
            if (playerConnection != null) {
                // A player comes straight back with full health.
                setHealth((float) getMaxHealth());
                return true;
            }
            playSound(deathSound());
            deathDrops = new ArrayList<>();
            Item loot = getLoot();
            if (loot != null) {
                deathDrops.add(new org.bukkit.inventory.ItemStack(loot.getMaterial()));
            }
            dropRare();
            EntityDeathEvent death = new EntityDeathEvent((LivingEntity) getBukkitEntity(), deathDrops);
            Bukkit.getServer().getPluginManager().callEvent(death);
            for (org.bukkit.inventory.ItemStack drop : death.getDrops()) {
                level.getWorld().dropItem(getBukkitEntity().getLocation(), drop);
            }
            deathDrops = null;
            die();
        }
        return true;
    }

    protected void playSound(Object sound) {
        if (sound != null && !sound.toString().isEmpty()) {
            level.playSound(this, sound.toString());
        }
    }

    /** Goals, an ambient sound every four seconds and burning (one damage a second, none to the fire-proof). */
    @Override
    protected void entityTick() {
        ticks++;
        if (kind.mob) {
            targetSelector.tick();
            goalSelector.tick();
            // This is a fixed 80-tick beat here; the server plays it at random, only after at
            // least 80 ticks.
            if (ticks % 80 == 0) {
                playSound(ambientSound());
            }
        }
        if (fireTicks > 0) {
            // Fire-proof entities burn the whole count down here one tick at a time; the server
            // takes 4 off per tick for them.
            if (!fireProof && fireTicks % 20 == 0) {
                hurt(null, 1);
            }
            fireTicks--;
        }
    }

    /** One step toward x, z at the entity's speed times factor; false once it is there. */
    public boolean walkTowards(double x, double z, double factor) {
        double dx = x - locX;
        double dz = z - locZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.1) {
            return false;
        }
        double step = Math.min(distance, getAttributeInstance(IAttribute.MOVEMENT_SPEED).getValue() * factor);
        locX += dx / distance * step;
        locZ += dz / distance * step;
        yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        return true;
    }
}
