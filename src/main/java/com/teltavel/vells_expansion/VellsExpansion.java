/*
 * Registers the mod's enchantments when the loader builds this @Mod class, by attaching their
 * deferred register to the mod event bus.
 */
package com.teltavel.vells_expansion;

import com.teltavel.vells_expansion.registry.ModEnchantments;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("vells_expansion")
public class VellsExpansion {

    public VellsExpansion() {
        ModEnchantments.ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
