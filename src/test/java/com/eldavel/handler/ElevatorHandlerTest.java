/*
 * Builds a wool column at x=z=0 and marks wool by landing a pearl or dropping single items on it.
 * It then rides the column with a player moved only by server ticks. The marker steps must come
 * first, since the ride depends on which wool carries a tagged class_1533 frame.
 */
package com.eldavel.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.eldavel.Uv;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Elevators: markers from a thrown pearl or a dropped one, then rides by jumping and sneaking, on the server's ticks. */
class ElevatorHandlerTest {
    class_3218 w;

    void tick(int n) {
        // One server tick per loop through method_3748, whose supplier always answers true.
        for (int i = 0; i < n; i++) w.method_8503().method_3748(() -> true);
    }

    void wool(String colour, int y) { Uv.place(w, "minecraft:" + colour + "_wool", 0, y, 0); }

    class_1684 pearl() {
        class_1684 pearl = new class_1684(class_1299.field_6082, w);
        // Starts at y=65.5, between the wool at 64 and the wool at 66, with -0.5 on y from
        // method_18800.
        pearl.method_5814(0.5, 65.5, 0.5);
        pearl.method_18800(0, -0.5, 0);
        w.method_8649(pearl);
        return pearl;
    }

    class_1542 drop(int y, int count) {
        class_1542 item = new class_1542(w, 0.5, y + 1.2, 0.5, new class_1799(class_1802.field_8634, count));
        w.method_8649(item);
        return item;
    }

    @Test
    void markersAndRides() {
        Uv.reset();
        Uv.enable("elevators");
        w = Uv.world();
        wool("white", 64);
        wool("white", 66);
        wool("red", 68);
        wool("white", 72);
        class_1684 pearl = pearl();
        drop(68, 1);
        class_1542 two = drop(66, 2);
        tick(8);
        drop(72, 1);
        class_1684 again = pearl();
        tick(8);
        var frames = w.method_8390(class_1533.class, new class_238(-9, 0, -9, 9, 99, 9), f -> true);
        assertEquals(3, frames.size());
        for (class_1533 f : frames) {
            assertTrue(f.method_5752().contains("elevs.marker") && f.method_5767());
            assertFalse(f.method_64397(w, null, 5));
        }
        // Both pearls are consumed, while the two-item stack dropped on y=66 stays.
        assertTrue(pearl.method_31481() && again.method_31481() && !two.method_31481());

        class_3222 p = Uv.player(w, "P", 0.5, 65, 0.5);
        tick(2);
        p.jumping = true;
        tick(1);
        p.jumping = false;
        // The jump carries the player from 65 to 73, onto the wool at 72, past the white wool at
        // 66 and the red wool at 68.
        assertEquals(73, p.method_23318());
        assertEquals(2, w.sounds.stream().filter(s -> s.sound() == class_3417.field_14879).count());
        assertTrue(w.particles.stream().anyMatch(q -> q.y() == 73.5 && q.type() == class_2398.field_23190));
        p.method_5660(true);
        // A sneak held right after the ride keeps the player at 73 or above. Only releasing for a
        // tick and pressing again brings the player down to 65.
        tick(5);
        assertTrue(p.method_23318() >= 73);
        p.method_5660(false);
        tick(1);
        p.method_5660(true);
        tick(1);
        assertEquals(65, p.method_23318());
    }
}
