/*
 * Declares two rare main-hand weapon enchantments, soul_eater and unbound, under the
 * vells_expansion namespace. Their suppliers run only once ENCHANTMENTS is registered on a mod
 * bus, and until then get() on either holder fails.
 */
package com.teltavel.vells_expansion.registry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "vells_expansion");

    public static final RegistryObject<Enchantment> SOUL_EATER = ENCHANTMENTS.register("soul_eater",
            () -> new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
                // Returns 3. The tests accept soul_eater 3 but refuse 4, and they refuse unbound
                // 2, which has no override.
                @Override public int m_6586_() { return 3; }
            });

    public static final RegistryObject<Enchantment> UNBOUND = ENCHANTMENTS.register("unbound",
            () -> new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});
}
