// Game and Forge mod loader stand-in.
package standin;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.nio.file.*;
import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {

    public final Player player = new Player(new Level(), new ItemStack("Sword"));

    public static void load() throws Exception {
        Path toml = Path.of(Game.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        String modId = Files.readString(toml).replaceAll("(?s).*modId *= *\"([^\"]+)\".*", "$1");
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
            var subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) EVENT_BUS.register(c);
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        var game = new Game();
        for (var in = new Scanner(System.in); in.hasNextLine(); ) game.run(in.nextLine());
    }

    public void run(String line) {
        String[] a = line.split(" ");
        switch (a[0]) {
            case "enchant" -> {
                var enchantment = ForgeRegistries.ENCHANTMENTS.get(a[1]);
                int enchantLevel = Integer.parseInt(a[2]);
                // A level above m_6586_ is dropped without any message, whereas Minecraft's
                // enchant command reports the failure.
                if (enchantLevel <= enchantment.m_6586_()) player.m_21205_().enchantments.put(enchantment, enchantLevel);
            }
            case "hit" -> {
                var mob = new LivingEntity(Float.parseFloat(a[1]));
                var source = new DamageSource(player);
                var hurt = EVENT_BUS.post(new LivingHurtEvent(source, Float.parseFloat(a[2])));
                System.out.printf("Damage: %.1f%n", hurt.getAmount());
                mob.m_6469_(source, hurt.getAmount());
                if (mob.m_21223_() <= 0) EVENT_BUS.post(new LivingDeathEvent(mob, source));
            }
            case "tick" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    player.f_19797_++;
                    for (Phase phase : Phase.values()) EVENT_BUS.post(new PlayerTickEvent(phase, player));
                }
                System.out.println("Health: " + player.m_21223_());
            }
            case "tooltip" -> {
                // The list starts empty, while Minecraft's tooltip event already holds the item's
                // own lines.
                EVENT_BUS.post(new ItemTooltipEvent(player.m_21205_(), new ArrayList<>())).getToolTip().forEach(System.out::println);
            }
            default -> System.out.println("Commands: enchant, hit, tick, tooltip");
        }
    }
}
