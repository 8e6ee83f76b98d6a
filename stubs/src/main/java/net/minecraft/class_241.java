// Stand-in for Minecraft's util/math/Vec2f: a 2D float vector (x sideways, y forward in movement input).
package net.minecraft;

public class class_241 {
    public static final class_241 ZERO = new class_241(0f, 0f);
    public final float field_1343, field_1342;

    public class_241(float x, float y) { field_1343 = x; field_1342 = y; }

    public class_241 method_35581() {
        float len = (float) Math.sqrt(field_1343 * field_1343 + field_1342 * field_1342);
        return len < 1.0E-4f ? ZERO : new class_241(field_1343 / len, field_1342 / len);
    }
}
