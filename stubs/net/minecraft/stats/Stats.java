// Stand-in for Minecraft's Stats: stats are named, never counted.
package net.minecraft.stats;

public class Stats {
    public static final StatType f_12982_ = new StatType();

    public static class StatType {
        public Object m_12902_(Object value) {
            return value;
        }
    }
}
