// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {

    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }
    public String getString() { return text; }
    public MutableComponent m_130944_(ChatFormatting... formatting) { formats.addAll(List.of(formatting)); return this; }
    public MutableComponent m_130940_(ChatFormatting formatting) { return m_130944_(formatting); }
    /**
     * Gives "[GOLD] Souls: 0"-style text, unlike Minecraft's toString.
     */
    public String toString() { return formats + " " + text; }
}
