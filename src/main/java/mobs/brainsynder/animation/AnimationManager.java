/*
 * Holds two shared, static pose sequences, each an AnimationCycle of 20 AnimationFrames. walk sets
 * only the leg angles and arm_swing sets only the hand angles. In every frame only the X part of
 * the EulerAngle is set, and the right side is always the negation of the left. Across the frames
 * that X value moves by 0.1 at a time: from .5 down through 0 to -.5, then back up to .4.
 */
package mobs.brainsynder.animation;

import org.bukkit.util.EulerAngle;

public class AnimationManager {
    /**
     * Left leg X values: .5, .4, .3, .2, .1, 0, -.1, -.2, -.3, -.4, -.5, then -.4 back up to .4,
     * with the right leg mirrored each time. The list stops at .4 and does not repeat .5. If
     * playback goes from the last frame back to the first, the step stays 0.1 and the peak pose is
     * not shown twice in a row.
     */
    public static final AnimationCycle walk = new AnimationCycle(
            new AnimationFrame().setLeftLeg(new EulerAngle(.5, 0, 0)).setRightLeg(new EulerAngle(-.5, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.4, 0, 0)).setRightLeg(new EulerAngle(-.4, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.3, 0, 0)).setRightLeg(new EulerAngle(-.3, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.2, 0, 0)).setRightLeg(new EulerAngle(-.2, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.1, 0, 0)).setRightLeg(new EulerAngle(-.1, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(0, 0, 0)).setRightLeg(new EulerAngle(0, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.1, 0, 0)).setRightLeg(new EulerAngle(.1, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.2, 0, 0)).setRightLeg(new EulerAngle(.2, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.3, 0, 0)).setRightLeg(new EulerAngle(.3, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.4, 0, 0)).setRightLeg(new EulerAngle(.4, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.5, 0, 0)).setRightLeg(new EulerAngle(.5, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.4, 0, 0)).setRightLeg(new EulerAngle(.4, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.3, 0, 0)).setRightLeg(new EulerAngle(.3, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.2, 0, 0)).setRightLeg(new EulerAngle(.2, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(-.1, 0, 0)).setRightLeg(new EulerAngle(.1, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(0, 0, 0)).setRightLeg(new EulerAngle(0, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.1, 0, 0)).setRightLeg(new EulerAngle(-.1, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.2, 0, 0)).setRightLeg(new EulerAngle(-.2, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.3, 0, 0)).setRightLeg(new EulerAngle(-.3, 0, 0)),
            new AnimationFrame().setLeftLeg(new EulerAngle(.4, 0, 0)).setRightLeg(new EulerAngle(-.4, 0, 0))
    );

    /**
     * Uses the same 20 X values and the same order as walk, but on the hands. So at any given
     * frame index the left hand and the left leg hold the same angle, and so do the right hand and
     * the right leg.
     */
    public static final AnimationCycle arm_swing = new AnimationCycle(
        new AnimationFrame().setLeftHand(new EulerAngle(.5, 0, 0)).setRightHand(new EulerAngle(-.5, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.4, 0, 0)).setRightHand(new EulerAngle(-.4, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.3, 0, 0)).setRightHand(new EulerAngle(-.3, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.2, 0, 0)).setRightHand(new EulerAngle(-.2, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.1, 0, 0)).setRightHand(new EulerAngle(-.1, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(0, 0, 0)).setRightHand(new EulerAngle(0, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.1, 0, 0)).setRightHand(new EulerAngle(.1, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.2, 0, 0)).setRightHand(new EulerAngle(.2, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.3, 0, 0)).setRightHand(new EulerAngle(.3, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.4, 0, 0)).setRightHand(new EulerAngle(.4, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.5, 0, 0)).setRightHand(new EulerAngle(.5, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.4, 0, 0)).setRightHand(new EulerAngle(.4, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.3, 0, 0)).setRightHand(new EulerAngle(.3, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.2, 0, 0)).setRightHand(new EulerAngle(.2, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(-.1, 0, 0)).setRightHand(new EulerAngle(.1, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(0, 0, 0)).setRightHand(new EulerAngle(0, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.1, 0, 0)).setRightHand(new EulerAngle(-.1, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.2, 0, 0)).setRightHand(new EulerAngle(-.2, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.3, 0, 0)).setRightHand(new EulerAngle(-.3, 0, 0)),
        new AnimationFrame().setLeftHand(new EulerAngle(.4, 0, 0)).setRightHand(new EulerAngle(-.4, 0, 0))
    );
}
