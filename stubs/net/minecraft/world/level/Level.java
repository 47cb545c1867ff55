// Stand-in for Minecraft's Level: a seeded random and the entities added; sounds are not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final RandomSource f_46441_;
    public final boolean f_46443_;
    public final List<Object> entities = new ArrayList<>();

    protected Level(boolean isClientSide, long seed) {
        f_46443_ = isClientSide;
        f_46441_ = new RandomSource(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
    }

    /**
     * This only lists the object, where Minecraft spawns the entity into the world.
     */
    public boolean m_7967_(Object entity) {
        return entities.add(entity);
    }
}
