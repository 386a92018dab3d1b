/*
 * Abstract IMob base that only supplies useStand as true; everything else is left to subclasses.
 */
package mobs.brainsynder.mobs;

public abstract class Mob implements IMob {
    @Override
    public boolean useStand () {
        return true;
    }
}
