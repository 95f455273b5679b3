/*
 * Forge event handlers that make a SOUL_EATER stack grow stronger from kills, keeping a kill count
 * and a bonus damage float under KILLS_TAG and DAMAGE_TAG in the stack's CompoundTag. onMobKilled
 * is the only handler that writes these values. onHit adds the stored bonus to each hurt event
 * whose source is a Player, and onTooltip displays both values. Without UNBOUND the bonus stops at
 * a cap set by nivelSoul. With UNBOUND it keeps growing, and from 1000 kills onPlayerTick drains
 * the player's health on ticks where f_19797_ is a multiple of 60.
 */
package com.teltavel.vells_expansion.events.enchantments;

import com.teltavel.vells_expansion.registry.ModEnchantments;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vells_expansion")
public class SoulE {

    private static final String KILLS_TAG = "KillCount";
    private static final String DAMAGE_TAG = "StoredDamage";
    private static final Random RANDOM = new Random();

    /**
     * One of these lines is picked at random and appended to the stack's name in the UNBOUND chat
     * message.
     */
    private static final String[] FRASES_UNBOUND = {
            " isn't full, continue the slaughter...",
            " is screaming to your own soul for more!",
            " is looking directly into your soul..."
    };

    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
        // Returns unless the source's m_7639_ result is a Player; the pattern also binds player
        // for the rest of the method.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack arma = player.m_21205_();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);
        if (nivelSoul <= 0) return;

        boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), arma) > 0;

        float maxDamage;
        // The value is only used for the danoAtual < maxDamage check, and for UNBOUND the clamp
        // below is skipped, so the bonus grows without a working limit.
        if (isUnbound) maxDamage = 999999.0f; // Sem limites Unbound
        else if (nivelSoul == 1) maxDamage = 1.0f;
        else if (nivelSoul == 2) maxDamage = 3.0f;
        else maxDamage = 5.0f;

        CompoundTag tag = arma.m_41784_();
        float danoAtual = tag.m_128457_(DAMAGE_TAG);
        int killsAtuais = tag.m_128451_(KILLS_TAG);

        // Once a non-UNBOUND stack reaches its cap, later kills change nothing, and the kill count
        // stops with them.
        if (danoAtual < maxDamage) {
            float vidaMob = event.getEntity().m_21233_();
            float ganho = 0.0f;

            // Lógica de ganho de dano
            if (vidaMob <= 40f) {
                // Tiers come from the slain mob's m_21233_ value: at most 40, at most 200, or
                // above. For example, nivelSoul 2 and a value of 100 give a gain of 0.5.
                if (nivelSoul == 1) ganho = 0.1f; else if (nivelSoul == 2) ganho = 0.2f; else ganho = 0.3f;
            } else if (vidaMob <= 200f) {
                if (nivelSoul == 1) ganho = 0.3f; else if (nivelSoul == 2) ganho = 0.5f; else ganho = 0.7f;
            } else {
                if (nivelSoul == 1) ganho = 0.5f; else if (nivelSoul == 2) ganho = 0.7f; else ganho = 1.0f;
            }

            float novoDano = danoAtual + ganho;
            // With nivelSoul 2, a stored 2.8 plus 0.5 gives 3.3, which is clamped to 3.0.
            if (!isUnbound && novoDano > maxDamage) novoDano = maxDamage;

            // Salva dados
            tag.m_128350_(DAMAGE_TAG, novoDano);
            // The kill count only rises on kills that actually add damage.
            tag.m_128405_(KILLS_TAG, killsAtuais + 1);

            // --- FEEDBACK ---
            if (!player.m_9236_().m_5776_()) {
                String nomeArma = arma.m_41786_().getString();

                if (isUnbound) {
                    // Texto a cada 100 souls
                    if ((killsAtuais + 1) % 100 == 0) {
                        int index = RANDOM.nextInt(FRASES_UNBOUND.length);
                        String fraseEscolhida = FRASES_UNBOUND[index];

                        player.m_213846_(Component.m_237113_(nomeArma + fraseEscolhida).m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
                    }
                } else if (novoDano >= maxDamage && danoAtual < maxDamage) {
                    player.m_213846_(Component.m_237113_(nomeArma + " is full, it can no longer devour.").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;

        // ==================================================================================
        // CONFIGURAÇÃO DE FREQUÊNCIA DE DANO
        // Mude o "60" abaixo para definir o intervalo em ticks.
        // 20 ticks = 1 segundo.
        // 60 ticks = 3 segundos.
        // ==================================================================================
        if (player.f_19797_ % 60 != 0) return;

        ItemStack arma = player.m_21205_();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);
        if (nivelSoul <= 0) return;

        boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), arma) > 0;
        // Only UNBOUND stacks drain health; capped stacks get only their bonus.
        if (!isUnbound) return;

        // m_41783_ can give null here, unlike m_41784_ in onMobKilled, so the null check is
        // needed.
        CompoundTag tag = arma.m_41783_();
        if (tag != null && tag.m_128441_(KILLS_TAG)) {
            int kills = tag.m_128451_(KILLS_TAG);

            // Inicia passivo a partir de 1000 almas
            if (kills >= 1000) {
                // Kills above 10000 are ignored, so the drain peaks at 10.0 per pulse.
                int killsParaCalculo = Math.min(kills, 10000);

                // Fórmula: 1 dano a cada 1000 souls
                float danoCalculado = killsParaCalculo / 1000.0f;

                float vidaAtual = player.m_21223_();
                // Keeps health at 1 or more. With 2500 kills the drain is 2.5; at health 3.0 it
                // drops to 2.0, and at health 1.0 it becomes 0 and is skipped.
                if (vidaAtual - danoCalculado < 1.0f) {
                    danoCalculado = vidaAtual - 1.0f;
                }

                // Aplica o dano individual (Gera o som de dano e flash vermelho)
                if (danoCalculado > 0) {
                    player.m_6469_(player.m_269291_().m_269425_(), danoCalculado);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onHit(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        ItemStack arma = player.m_21205_();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);
        if (nivelSoul <= 0) return;

        CompoundTag tag = arma.m_41783_();
        if (tag == null || !tag.m_128441_(DAMAGE_TAG)) return;
        float danoExtra = tag.m_128457_(DAMAGE_TAG);
        // Adds the stored bonus as a flat amount to every hit, whatever the target.
        event.setAmount(event.getAmount() + danoExtra);
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), stack);
        if (nivelSoul <= 0) return;

        boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), stack) > 0;
        CompoundTag tag = stack.m_41783_();
        int kills = 0;
        float danoAcumulado = 0f;

        if (tag != null) {
            if (tag.m_128441_(KILLS_TAG)) kills = tag.m_128451_(KILLS_TAG);
            if (tag.m_128441_(DAMAGE_TAG)) danoAcumulado = tag.m_128457_(DAMAGE_TAG);
        }

        if (isUnbound) {
            event.getToolTip().add(Component.m_237113_("Souls: " + kills + " (UNBOUND)").m_130940_(ChatFormatting.GOLD));
            if (kills >= 1000) {
                int killsCap = Math.min(kills, 10000);
                float danoPlayer = killsCap / 1000.0f;
                event.getToolTip().add(Component.m_237113_("CURSED: Soul Draining " + String.format("%.1f", danoPlayer) + " HP").m_130940_(ChatFormatting.DARK_RED));
            }
        } else {
            // These are the kill counts needed to reach each cap with the smallest gain: 1.0/0.1 =
            // 10, 3.0/0.2 = 15, and 5.0/0.3 rounded up to 17.
            int maxKillsDisplay = (nivelSoul == 1) ? 10 : (nivelSoul == 2) ? 15 : 17;
            float maxDano = (nivelSoul == 1) ? 1.0f : (nivelSoul == 2) ? 3.0f : 5.0f;
            // The display compares only the stored damage, not the kill count, against the cap to
            // decide on "(MAX)".
            String status = (danoAcumulado >= maxDano) ? "(MAX)" : "/" + maxKillsDisplay;
            event.getToolTip().add(Component.m_237113_("Souls: " + kills + status).m_130940_(ChatFormatting.DARK_AQUA));
        }

        if (danoAcumulado > 0)
            event.getToolTip().add(Component.m_237113_("Bonus Damage: +" + String.format("%.1f", danoAcumulado)).m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
