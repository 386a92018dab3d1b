/*
 * Two-way split of mobs into hostile and non-hostile, returned by IMob.getType.
 */
package mobs.brainsynder.mobs;

public enum BaseType {
    HOSTILE,
    NONHOSTILE
}
