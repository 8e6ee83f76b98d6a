// Stand-in for Minecraft's Entity: position, motion, riding, tags, names and removal; plain physics.
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
    public int field_6012;
    public boolean field_6037;
    public double x, y, z;
    public float yaw, pitch;
    public boolean onGround, sneaking, invisible, silent, invulnerable, noGravity;
    public class_5819 random = class_5819.method_43047();
    public class_5529 removalReason;
    public class_2561 customName;
    protected final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private class_243 velocity = new class_243(0, 0, 0);
    private final Set<String> tags = new HashSet<>();
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The builder is filled and then dropped, so no tracked data is kept, unlike Minecraft's
        // Entity, which builds its DataTracker from it.
        method_5693(new class_2945.class_9222());
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_11368 input);
    protected abstract void method_5652(class_11372 output);
    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public void method_5773() {
        field_6012++;
        if (vehicle != null) {
            if (vehicle.method_31481()) method_5848();
            else method_5814(vehicle.x, vehicle.y + vehicle.type.height * 0.75, vehicle.z);
        }
    }

    // Moves by the velocity; stops on (and stands on) the first non-air block below.
    protected void move() {
        double nx = x + velocity.field_1352, ny = y + velocity.field_1351, nz = z + velocity.field_1350;
        // Only the block just below the new position is checked, and only while not rising; unlike
        // Minecraft's box collision, walls and ceilings never stop the move.
        class_2338 below = class_2338.method_49637(nx, ny - 1e-3, nz);
        onGround = velocity.field_1351 <= 0 && !world.method_8320(below).method_26215();
        if (onGround && ny < below.method_10264() + 1) {
            ny = below.method_10264() + 1;
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        }
        method_5814(nx, ny, nz);
    }

    public class_1937 method_73183() { return world; }
    public class_1299<?> method_5864() { return type; }
    public class_5819 method_59922() { return random; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_5701() { return silent; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5810() { return false; }
    public boolean method_5863() { return false; }
    public boolean method_7325() { return false; }
    public boolean method_31746() { return true; }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43471("entity.minecraft." + type.id); }
    public String method_5820() { return uuid.toString(); }

    protected double eyeHeight() { return type.height * 0.85; }
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + eyeHeight(), z); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double method_5858(class_1297 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) { return class_1269.field_5811; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!method_5701()) world.method_43128(null, x, y, z, sound, class_3419.field_15245, volume, pitch);
    }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    // Riding: the passenger follows its vehicle each tick.
    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this || vehicle == this.vehicle) return false;
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle == null) return;
        vehicle.passengers.remove(this);
        vehicle = null;
    }

    public boolean method_5765() { return vehicle != null; }
    public class_1297 method_5854() { return vehicle; }
    public List<class_1297> method_5685() { return passengers; }

    public void method_31472() { method_5650(class_5529.field_26999); }

    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        method_5848();
        for (class_1297 p : List.copyOf(passengers)) p.method_5848();
    }

    public boolean method_31481() { return removalReason != null; }

    /**
     * Only two removal reasons exist here; Minecraft's enum also has reasons for unloading and for
     * changing dimension.
     */
    public enum class_5529 { field_26998, field_26999 }
}
