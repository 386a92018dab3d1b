/*
 * Bukkit event that carries an IMob. Bukkit needs both getHandlers and the static getHandlerList.
 * None of the subclasses shown declare their own list, so they all share this one static
 * HandlerList.
 */
package mobs.brainsynder.events;

import mobs.brainsynder.mobs.IMob;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MobEvent extends Event {
    private IMob mob;
    private static final HandlerList handlers = new HandlerList();

    public MobEvent(IMob mob) {
        this.mob = mob;
    }

    public IMob getMob() {
        return mob;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
