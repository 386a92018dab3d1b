package net.minecraft.server;

import java.util.Random;
import java.util.UUID;

import org.bukkit.craftbukkit.entity.CraftEntity;

/** Stand-in for the server internals: what every entity does, whatever the version. */
public class Entity {
    public final EntityKind kind;
    /** The world it belongs to; the versions also give it as their own typed field "world". */
    protected final World level;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public final Random random = new Random();
    public boolean dead;
    protected int fireTicks;
    /** Fire does it no harm; zombie pigmen are born so. */
    protected boolean fireProof;
    private final UUID uniqueID = UUID.randomUUID();
    private boolean inWorld;
    private boolean invisible;
    protected boolean invulnerable;
    private String customName = "";
    private boolean customNameVisible;
    private CraftEntity bukkitEntity;

    public Entity(World world, EntityKind kind) {
        this.level = world;
        this.kind = kind;
        this.fireProof = kind == EntityKind.PIG_ZOMBIE;
    }

    public World getLevel() {
        return level;
    }

    public UUID getUniqueID() {
        return uniqueID;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = kind.craft(this);
        }
        return bukkitEntity;
    }

    public void setBukkitEntity(CraftEntity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        setLocation(x, y, z, yaw, pitch);
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public void setOnFire(int seconds) {
        // Fire protection on armour does not shorten the burn here, as it does on the server for
        // living entities.
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** What it rides; nothing rides anything in the stand-in world. */
    public Entity getVehicle() {
        return null;
    }

    public boolean isInWorld() {
        return inWorld;
    }

    void addedToWorld() {
        inWorld = true;
    }

    public void die() {
        dead = true;
    }

    /** Called by the world each tick; the versions route it through their own tick method. */
    public void doTick() {
        entityTick();
    }

    /** The tick that every version's tick method ends in. */
    protected void entityTick() {
    }

    public double distanceSquared(Entity other) {
        return (locX - other.locX) * (locX - other.locX) + (locY - other.locY) * (locY - other.locY) + (locZ - other.locZ) * (locZ - other.locZ);
    }
}
