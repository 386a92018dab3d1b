/*
 * Mob event that listeners can cancel; the flag starts false, and whoever fires the event reads it
 * back afterwards to decide whether to go ahead.
 */
package mobs.brainsynder.events;

import mobs.brainsynder.mobs.IMob;

import org.bukkit.event.Cancellable;

public class MobCancellableEvent extends MobEvent implements Cancellable {
    private boolean cancel = false;

    public MobCancellableEvent(IMob mob) {
        super(mob);
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean b) {
        cancel = b;
    }
}
