// Stand-in for Minecraft's LivingEntity: health, equipment, effects, attributes, brain; tick, AI step, travel, damage and death.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public float field_6250, sidewaysSpeed, upwardSpeed;
    public float health = 20, maxHealth = 20;
    public boolean jumping, gliding, dead;
    public class_1309 attacker;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public final Map<class_6880<class_1320>, Double> attributes = new HashMap<>();
    private final class_4095 brain = new class_4095();

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 input) {}
    @Override protected void method_5652(class_11372 output) {}

    @Override public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> !e.tick());
        method_6007();
    }

    // AI step: the server AI, a jump when asked, then travel with the movement input (a rider is carried instead).
    public void method_6007() {
        if (!world.method_8608()) method_6023();
        class_243 v = method_18798();
        if (jumping && onGround) method_18800(v.field_1352, 0.42, v.field_1350);
        if (gliding) gliding = canGlide();
        if (!method_5765()) method_6091(new class_243(sidewaysSpeed, upwardSpeed, field_6250));
    }

    protected void method_6023() {}

    public void method_6091(class_243 input) {
        class_243 v = method_18798();
        double r = Math.toRadians(yaw), sin = Math.sin(r), cos = Math.cos(r);
        // A climber keeps its vertical speed through the move; only a fall is clamped.
        double vy = method_6101() ? Math.max(v.field_1351, -0.15) : v.field_1351;
        method_18800(v.field_1352 + (input.field_1352 * cos - input.field_1350 * sin) * 0.1, vy,
            v.field_1350 + (input.field_1350 * cos + input.field_1352 * sin) * 0.1);
        move();
        v = method_18798();
        boolean climbing = method_6101();
        // Pushing forward while climbing (the game's "against a wall or jumping") climbs the next tick.
        if (climbing && field_6250 > 0) v = new class_243(v.field_1352, 0.2, v.field_1350);
        boolean fall = !method_5740() && !climbing;
        method_18800(v.field_1352 * 0.91, fall ? (v.field_1351 - 0.08) * 0.98 : v.field_1351, v.field_1350 * 0.91);
    }

    // Climbing: inside a vine (the stand-in holds no ladder block).
    public boolean method_6101() {
        return !method_7325() && world.method_8320(method_24515()).method_26204() instanceof class_2541;
    }

    // Glide check: airborne, not riding, and an elytra worn or a custom elytra granted by Fabric's event.
    public boolean canGlide() {
        if (onGround || method_5765()) return false;
        return method_6118(class_1304.field_6174).method_31574(class_1802.field_8833)
            || EntityElytraEvents.CUSTOM.invoker().useCustomElytra(this, false);
    }

    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, maxHealth)); }
    public boolean method_5805() { return !method_31481() && health > 0; }
    @Override public boolean method_5863() { return method_5805(); }
    public void method_6015(class_1309 attacker) { this.attacker = attacker; }
    public class_4095 method_18868() { return brain; }

    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.getOrDefault(attribute, attribute.comp_349().defaultValue());
    }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(slot(hand)); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(slot(hand), stack); }
    private static class_1304 slot(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }

    public class_1304 method_32326(class_1799 stack) {
        class_10192 equippable = stack.method_58694(class_9334.field_54196);
        return equippable != null ? equippable.comp_3174() : class_1304.field_6173;
    }

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (invulnerable || !method_5805()) return false;
        if (source.method_5529() instanceof class_1309 l) attacker = l;
        health = Math.max(0, health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    // Death: drops (with experience inside, as in the game), Fabric's AFTER_DEATH, then a non-player is removed.
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        dead = true;
        if (world instanceof class_3218 sw) {
            method_16080(sw, source);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            if (!(this instanceof class_1657)) method_5650(class_5529.field_26998);
        }
    }

    // The stand-in has no loot tables: an entity drops what it carries (dropInventory) and its experience.
    protected void method_16080(class_3218 world, class_1282 source) {
        dropInventory(world);
        method_23883(world, source.method_5529());
    }

    protected void dropInventory(class_3218 world) {}

    protected void method_23883(class_3218 world, class_1297 attacker) {
        int xp = xpToDrop();
        if (xp > 0) world.method_8649(new class_1303(world, x, y, z, xp));
    }

    protected int xpToDrop() { return 0; }
}
