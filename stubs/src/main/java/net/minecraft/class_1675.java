// Stand-in for Minecraft's ProjectileUtil: the nearest entity whose box a ray crosses.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    public static class_3966 method_18075(class_1297 from, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistSq) {
        class_3966 best = null;
        double bestSq = maxDistSq;
        for (class_1297 e : from.method_73183().method_8390(class_1297.class, box, predicate)) {
            if (e == from) continue;
            // Each entity's own box is used; the game first grows it by the entity's targeting
            // margin and passes over the shooter's vehicle unless nothing else is hit.
            class_243 hit = clip(e.method_5829(), min, max);
            if (hit == null) continue;
            double dx = hit.field_1352 - min.field_1352, dy = hit.field_1351 - min.field_1351, dz = hit.field_1350 - min.field_1350;
            double sq = dx * dx + dy * dy + dz * dz;
            if (sq < bestSq) { best = new class_3966(e, hit); bestSq = sq; }
        }
        return best;
    }

    // Where the segment a-b first enters the box (slab test), or null.
    private static class_243 clip(class_238 b, class_243 a, class_243 c) {
        double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
        double[] p = {a.field_1352, a.field_1351, a.field_1350}, d = {c.field_1352 - p[0], c.field_1351 - p[1], c.field_1350 - p[2]};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (p[i] < lo[i] || p[i] > hi[i]) return null; continue; }
            double u = (lo[i] - p[i]) / d[i], v = (hi[i] - p[i]) / d[i];
            t0 = Math.max(t0, Math.min(u, v));
            t1 = Math.min(t1, Math.max(u, v));
        }
        return t0 > t1 ? null : new class_243(p[0] + d[0] * t0, p[1] + d[1] * t0, p[2] + d[2] * t0);
    }
}
