package mobs.brainsynder.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mobs.brainsynder.Core;

import org.bukkit.entity.ArmorStand;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A looping list of frames. One cycle is shared by every stand, so whether it is on and which frame
 * comes next are kept per stand. A stand's cycle starts off until toggled on.
 */
public class AnimationCycle {
    private final AnimationFrame[] frames;

    private final Map<UUID, Boolean> running = new HashMap<>();

    private final Map<UUID, Integer> nextFrame = new HashMap<>();

    public AnimationCycle(AnimationFrame... frames) {
        this.frames = frames;
    }

    /**
     * Shows the next frame on the stand every given number of ticks while the cycle is on for it;
     * the task ends once the stand is gone.
     */
    public void runAnimationCycle(final ArmorStand stand, long ticks) {
        new BukkitRunnable() {
            @Override
            public void run() {
                UUID id = stand.getUniqueId();
                if (stand.isDead()) {
                    running.remove(id);
                    nextFrame.remove(id);
                    cancel();
                    return;
                }
                if (!running.getOrDefault(id, false)) return;
                int frame = nextFrame.getOrDefault(id, 0);
                frames[frame].apply(stand);
                nextFrame.put(id, (frame + 1) % frames.length);
            }
        }.runTaskTimer(Core.getInstance(), ticks, ticks);
    }

    public void toggle(ArmorStand stand, boolean on) {
        running.put(stand.getUniqueId(), on);
    }
}
