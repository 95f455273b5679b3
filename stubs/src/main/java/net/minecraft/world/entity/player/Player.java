// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    public int f_19797_;
    private final Level level;
    private final ItemStack mainHand;

    /**
     * Minecraft's Player is abstract; here it is concrete with 20 health.
     */
    public Player(Level level, ItemStack mainHand) { super(20); this.level = level; this.mainHand = mainHand; }
    public Level m_9236_() { return level; }
    public ItemStack m_21205_() { return mainHand; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public void m_213846_(Component message) { System.out.println(message); }
}
