/*
 * Holds up to four limb angles for an armor stand and applies them in one call. Each setter
 * returns the frame itself, so a pose is built as one chained expression. apply skips any limb
 * left null, so a frame with no setter called leaves the stand's pose as it was.
 */
package mobs.brainsynder.animation;

import org.bukkit.entity.ArmorStand;
import org.bukkit.util.EulerAngle;

/**
 * One pose of an AnimationCycle. Only the parts that were set are posed; the others keep their
 * current angles.
 */
public class AnimationFrame {
    private EulerAngle leftLeg;
    private EulerAngle rightLeg;
    private EulerAngle leftHand;
    private EulerAngle rightHand;

    /**
     * Calling a setter again replaces the earlier angle, and passing null unsets the limb again.
     */
    public AnimationFrame setLeftLeg(EulerAngle leftLeg) {
        this.leftLeg = leftLeg;
        return this;
    }

    public AnimationFrame setRightLeg(EulerAngle rightLeg) {
        this.rightLeg = rightLeg;
        return this;
    }

    public AnimationFrame setLeftHand(EulerAngle leftHand) {
        this.leftHand = leftHand;
        return this;
    }

    public AnimationFrame setRightHand(EulerAngle rightHand) {
        this.rightHand = rightHand;
        return this;
    }

    public void apply(ArmorStand stand) {
        if (leftLeg != null) stand.setLeftLegPose(leftLeg);
        if (rightLeg != null) stand.setRightLegPose(rightLeg);
        if (leftHand != null) stand.setLeftArmPose(leftHand);
        if (rightHand != null) stand.setRightArmPose(rightHand);
    }
}
