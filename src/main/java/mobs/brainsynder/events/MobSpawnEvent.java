/*
 * Cancellable mob event that carries nothing beyond the mob itself.
 */
package mobs.brainsynder.events;

import mobs.brainsynder.mobs.IMob;

public class MobSpawnEvent extends MobCancellableEvent {

    public MobSpawnEvent(IMob mob) {
        super(mob);
    }
}
