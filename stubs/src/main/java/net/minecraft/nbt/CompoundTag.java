// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Number> {

    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Holds only numbers, unlike Minecraft's typed tags.
     */
    public float m_128457_(String key) { return getOrDefault(key, 0).floatValue(); }
    public int m_128451_(String key) { return getOrDefault(key, 0).intValue(); }
    public void m_128350_(String key, float value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
}
