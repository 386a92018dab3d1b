package net.minecraft.server;

/** Stand-in for the server internals: an attribute of living entities; GenericAttributes names them per version. */
public final class IAttribute {
    public static final IAttribute MAX_HEALTH = new IAttribute("generic.maxHealth");
    public static final IAttribute FOLLOW_RANGE = new IAttribute("generic.followRange");
    public static final IAttribute MOVEMENT_SPEED = new IAttribute("generic.movementSpeed");
    public static final IAttribute ATTACK_DAMAGE = new IAttribute("generic.attackDamage");

    private final String name;

    private IAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
