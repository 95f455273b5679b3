package com.teltavel.vells_expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import org.junit.jupiter.api.*;
import standin.Game;

class SoulETest {

    /**
     * Static because System.out is redirected into it only once. play resets it before each batch,
     * so every result holds only that batch's output.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    Game game = new Game();

    @BeforeAll
    static void load() throws Exception {
        Game.load();
        System.setOut(new PrintStream(OUT));
    }

    String play(int times, String... lines) {
        OUT.reset();
        // Turns "E soul_eater 3" into "enchant vells_expansion:soul_eater 3" and runs the whole
        // line list times times, in order.
        for (int i = 0; i < times; i++) for (String line : lines) game.run(line.replace("E ", "enchant vells_expansion:"));
        return OUT.toString();
    }

    @Test
    void loadsBothEnchantmentsWithTheirMaxLevels() {
        // Levels above each maximum (4 and 2) are refused, so the first tooltip prints nothing.
        assertEquals("", play(1, "E soul_eater 4", "E unbound 2", "tooltip"));
        assertEquals("[GOLD] Souls: 0 (UNBOUND)\n", play(1, "E soul_eater 3", "E unbound 1", "tooltip"));
    }

    @Test
    void killsStoreBonusUpToTheCap() {
        play(1, "E soul_eater 3");
        // The split counts expect no "is full" text over the first 16 kills and exactly one over
        // the next 5, after which the tooltip shows 17 as the maximum.
        assertEquals(1, play(16, "hit 10 99").split("is full").length);
        assertEquals(2, play(5, "hit 10 99").split("is full").length);
        assertEquals("[DARK_AQUA] Souls: 17(MAX)\n[DARK_PURPLE] Bonus Damage: +5.0\n", play(1, "tooltip"));
    }

    @Test
    void hitsGetTheBonusThatKillsGainByMobHealthBand() {
        assertEquals("Damage: 6.0\n", play(1, "hit 99 6"));
        String damage = "Damage: 40.0\nDamage: 200.3\nDamage: 202.0\nDamage: 2.0\n";
        // Each kill raises later hits by an amount set by the slain mob's health: the 40 HP kill
        // adds 0.3 (200.3), the 200 HP kill adds 0.7 (202.0 on the next hit), and the 201 HP kill
        // adds 1.0, so a 0-damage hit deals 2.0.
        assertEquals(damage, play(1, "E soul_eater 3", "hit 40 40", "hit 200 200", "hit 201 201", "hit 999 0"));
    }

    @Test
    void unboundIsUncappedAndDrainsFrom1000Souls() {
        play(1, "E soul_eater 1", "E unbound 1");
        // Runs 999 kills of a 10 HP mob, and the output must contain "ITALIC" 9 times (split
        // length 10).
        assertEquals(10, play(999, "hit 10 99").split("ITALIC").length);
        assertEquals("Health: 20.0\n", play(1, "tick 60"));
        // This hit scores the 1000th kill. Only the damage line's start is compared, ignoring
        // whatever the kill prints after it.
        assertEquals("Damage: 99.9", play(1, "hit 10 0").substring(0, 12));
        // The first 1 HP loss appears once the player has ticked 120 times (60 + 59 + 1). After
        // 1200 more ticks, health reads 1.0.
        assertEquals("Health: 20.0\nHealth: 19.0\nHealth: 1.0\n", play(1, "tick 59", "tick 1", "tick 1200"));
    }

    @Test
    void tooltipShowsSoulsAndTheDrainCappedAt10000Souls() {
        assertEquals("[DARK_AQUA] Souls: 0/15\n", play(1, "E soul_eater 2", "tooltip"));
        // Writes 15000 under KillCount in the sword's tag instead of playing out 15000 kills.
        game.player.m_21205_().m_41784_().m_128405_("KillCount", 15000);
        String drain = "[GOLD] Souls: 15000 (UNBOUND)\n[DARK_RED] CURSED: Soul Draining 10.0 HP\nHealth: 10.0\n";
        assertEquals(drain, play(1, "E unbound 1", "tooltip", "tick 60"));
    }
}
