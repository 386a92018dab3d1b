/*
 * Cancellable mob event carrying the single drop chosen for a dying mob; the drop is fixed when
 * the event is created.
 */
package mobs.brainsynder.events;

import mobs.brainsynder.drop.IDrop;
import mobs.brainsynder.mobs.IMob;

public class MobDeathEvent extends MobCancellableEvent {
    private IDrop drop;

    public MobDeathEvent(IMob mob, IDrop drop) {
        super(mob);
        this.drop = drop;
    }

    public IDrop getDrop () {
        return drop;
    }
}
