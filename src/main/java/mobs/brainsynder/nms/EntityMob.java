/*
 * Marker type implemented by CustomVillager; it declares no methods.
 */
package mobs.brainsynder.nms;

public interface EntityMob {
}
