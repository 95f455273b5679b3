// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity {

    private final float maxHealth;
    private float health;

    /**
     * Minecraft's constructor takes an entity type and level instead.
     */
    public LivingEntity(float maxHealth) { this.maxHealth = health = maxHealth; }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_6469_(DamageSource source, float amount) { health = Math.max(0, health - amount); }
}
