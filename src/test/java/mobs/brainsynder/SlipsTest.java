/*
 * For every version, the Vampire's movement speed, follow range, attack damage and max health must
 * match fixed values. The Scream's stand must be invisible, and the Elf must get its goals.
 */
package mobs.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Collection;

import net.minecraft.server.EntityLiving;
import net.minecraft.server.IAttribute;

import org.bukkit.entity.ArmorStand;
import org.junit.jupiter.api.Test;

class SlipsTest {
    @Test
    void statsApplyScreamsStandIsHiddenAndPeacefulMobsWithAStandHaveGoalsOnEveryVersion() throws Exception {
        for (String version : MobServer.VERSIONS) {
            try (MobServer s = MobServer.start(version)) {
                s.op("Alex");
                s.run("cmd Alex mobs summon Vampire");
                EntityLiving vampire = s.mob("Vampire");
                assertEquals(0.33f, vampire.getAttributeInstance(IAttribute.MOVEMENT_SPEED).getValue(), version);
                assertEquals(40, vampire.getAttributeInstance(IAttribute.FOLLOW_RANGE).getValue(), version);
                assertEquals(6.5, vampire.getAttributeInstance(IAttribute.ATTACK_DAMAGE).getValue(), version);
                assertEquals(50, vampire.getMaxHealth(), version);

                s.run("cmd Alex mobs summon Scream", "cmd Alex mobs summon Elf");
                // The stand at index 1 is the Scream's, since the Vampire's stand came first and
                // the Elf is summoned after it.
                assertFalse(((ArmorStand) s.living("ArmorStand").get(1).getBukkitEntity()).isVisible(), version);
                // The goal selector's b collection is read by reflection and must hold 5 entries.
                assertEquals(5, ((Collection<?>) MobServer.field(s.mob("Elf").goalSelector, "b")).size(), version);
            }
        }
    }
}
