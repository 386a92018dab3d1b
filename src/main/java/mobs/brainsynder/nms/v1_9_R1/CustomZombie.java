package mobs.brainsynder.nms.v1_9_R1;

import java.util.Set;

import mobs.brainsynder.mobs.IMob;
import mobs.brainsynder.mobs.list.VampireMob;
import mobs.brainsynder.nms.EntityMob;

import net.minecraft.server.v1_9_R1.BlockPosition;
import net.minecraft.server.v1_9_R1.DamageSource;
import net.minecraft.server.v1_9_R1.EntityBoat;
import net.minecraft.server.v1_9_R1.EntityHuman;
import net.minecraft.server.v1_9_R1.EntityPigZombie;
import net.minecraft.server.v1_9_R1.GenericAttributes;
import net.minecraft.server.v1_9_R1.Item;
import net.minecraft.server.v1_9_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_9_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_9_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_9_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_9_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_9_R1.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.PathfinderGoalZombieAttack;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

import simple.brainsynder.utils.Reflection;

/**
 * Invisible pig-zombie body for a hostile IMob; when custom is true, attributes, sounds, loot and
 * per-tick behaviour come from the mob instead of vanilla.
 */
public class CustomZombie extends EntityPigZombie implements EntityMob {
    private boolean custom = false;
    private IMob mob = null;
    private CustomArmorStand stand;

    public CustomZombie(World world) {
        super(world);
    }

    /**
     * Wipes the goal and target sets filled by the superclass constructor, so the mob has no AI
     * until initGoals is called; the spawner calls it after construction.
     */
    public CustomZombie(Location loc, IMob mob) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        // Set after super() returns, which runs initAttributes(); initStats() then applies the
        // IMob's values.
        this.custom = true;
        this.mob = mob;
        initStats();
    }

    /**
     * Same as the two-argument constructor, and also links the armor stand back to this body;
     * stand must not be null here.
     */
    public CustomZombie(Location loc, IMob mob, CustomArmorStand stand) {
        super(((CraftWorld) loc.getWorld()).getHandle());
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector)).clear();
        ((Set) Reflection.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector)).clear();
        ((Set) Reflection.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector)).clear();
        this.custom = true;
        this.mob = mob;
        initStats();
        this.stand = stand;
        stand.setEntity(this);
    }
    /**
     * Lower numbers run first; the two goals at 8 share a priority. Only players are ever
     * targeted.
     */
    public void initGoals() {

        this.goalSelector.a(0, new PathfinderGoalFloat(this));
        this.goalSelector.a(2, new PathfinderGoalZombieAttack(this, 1.0D, false));
        this.goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1.0D));
        this.goalSelector.a(7, new PathfinderGoalRandomStroll(this, 1.0D));
        this.goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.goalSelector.a(8, new PathfinderGoalRandomLookaround(this));
        this.targetSelector.a(1, new PathfinderGoalNearestAttackableTarget(this, EntityHuman.class, true));
    }

    private void initStats() {
        if (custom) {
            this.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(this.mob.getRange());
            this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(this.mob.getSpeed());
            this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(this.mob.getDamage());
            // maxHealth is raised here, but current health is set separately by the spawner,
            // because health is capped at the max.
            this.getAttributeInstance(GenericAttributes.maxHealth).setValue(this.mob.getHealth());
        }
    }

    /**
     * The mob is notified before vanilla damage is applied, so it sees the entity at its pre-hit
     * health.
     */
    public boolean damageEntity(DamageSource damageSource, float amount) {
        if (custom) {
            this.mob.onDamage(this.getEntity());
        }
        return super.damageEntity(damageSource, amount);
    }

    private int ambianceToggle = 0;

    /**
     * Returning null keeps the vanilla sound silent once the custom sound has played; this happens
     * even when the mob has no hurt sound.
     */
    protected SoundEffect G() {// plays the hurt sound
        if (custom) {
            if (this.mob.getHurtSound() != null) this.mob.getHurtSound().playSound(this.getEntity());
            return null;
        }
        return super.G();
    }
    /**
     * ambianceToggle flips between 0 and 1, so the sound plays on calls 2, 4, 6 and so on. With no
     * ambient sound set, the counter stays where it is.
     */
    protected SoundEffect bR() {// plays the ambient sound every second call
        if (custom) {
            if (this.mob.getAmbianceSound() != null) {
                if (ambianceToggle == 1) {
                    this.mob.getAmbianceSound().playSound(this.getEntity());
                    ambianceToggle = 0;
                } else ambianceToggle = 1;
            }
            return null;
        }
        return super.bR();
    }
    protected SoundEffect bS() {// plays the death sound
        if (custom) {
            if (this.mob.getDeathSound() != null) this.mob.getDeathSound().playSound(this.getEntity());
            return null;
        }
        return super.bS();
    }

    /**
     * Custom mobs drop no item loot.
     */
    protected Item getLoot() {
        if (!custom) {
            return super.getLoot();
        }else{
            return null;
        }
    }

    public org.bukkit.entity.LivingEntity getEntity() {
        return (org.bukkit.entity.LivingEntity) super.getBukkitEntity();
    }


    /**
     * The stand is synced before perTick and before the vanilla tick, so it lags the body by one
     * tick of movement.
     */
    public void m() {
        if (custom) {
            if (this.stand != null) {
                this.stand.reloadLocation();
            }
            this.mob.perTick(getEntity());

            // Vampires may catch fire in daylight
            if (this.world.B() && !this.world.isClientSide && this.mob instanceof VampireMob) {
                // Burn chance follows the vanilla undead rule. It needs brightness above 0.5, and
                // for example f=0.9 gives (0.5*2)/30, about a 3.3% chance per tick, and the block
                // must see the sky.
                float f = this.e(1.0F);
                // When riding a boat, the sky check is done one block higher.
                BlockPosition blockposition = (this.by() instanceof EntityBoat) ? (new BlockPosition(this.locX, (double)Math.round(this.locY), this.locZ)).up() : new BlockPosition(this.locX, (double)Math.round(this.locY), this.locZ);

                if (f > 0.5F && this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.h(blockposition)) {
                    // The pig zombie base is fire-proof, so the fire would do no harm.
                    this.fireProof = false;
                    this.setOnFire(8);
                }
            }

        }
        super.m();
    }
}
