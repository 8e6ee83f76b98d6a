// Stand-in for Minecraft's ExplosionImpl: damages entities in range, breaks the blocks in its radius when it interacts with blocks, and may set fire.
package net.minecraft;

import java.util.*;

public class class_9892 implements class_1927 {
    private final class_3218 world;
    private final class_1297 entity;
    private final class_243 pos;
    private final float power;
    private final boolean fire;
    public boolean destroyBlocks = true;

    public class_9892(class_3218 world, class_1297 entity, class_243 pos, float power, boolean createFire) {
        this.world = world;
        this.entity = entity;
        this.pos = pos;
        this.power = power;
        this.fire = createFire;
    }

    @Override public class_1297 method_46406() { return entity; }

    // The living entity to blame: the source itself, or a projectile's living owner.
    @Override public class_1309 method_8347() {
        if (entity instanceof class_1309 l) return l;
        return entity instanceof class_1676 p && p.method_24921() instanceof class_1309 o ? o : null;
    }

    public boolean method_61742() { return destroyBlocks; }

    // The game's order: blocks to destroy found (air spots too, where fire may go), entities damaged, blocks broken if it interacts with them, then fire.
    public int explode() {
        List<class_2338> blocks = new ArrayList<>();
        int r = (int) Math.ceil(power);
        class_2338 c = class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
        for (class_2338 p : class_2338.method_10094(c.method_10263() - r, c.method_10264() - r, c.method_10260() - r, c.method_10263() + r, c.method_10264() + r, c.method_10260() + r)) {
            if (class_243.method_24953(p).method_1020(pos).method_1033() <= power) blocks.add(p);
        }
        double reach = power * 2;
        for (class_1309 e : world.method_8390(class_1309.class, new class_238(pos.field_1352 - reach, pos.field_1351 - reach, pos.field_1350 - reach, pos.field_1352 + reach, pos.field_1351 + reach, pos.field_1350 + reach), e -> e != entity)) {
            double impact = 1 - e.method_73189().method_1020(pos).method_1033() / reach;
            if (impact > 0) e.method_64397(world, new class_1282(entity, method_8347()), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
        }
        if (method_61742()) for (class_2338 p : blocks) world.method_8651(p, true, entity);
        if (fire) method_61735(blocks);
        return blocks.size();
    }

    // One in three of the blown-out spots that is air over a solid (not replaceable) block catches fire.
    protected void method_61735(List<class_2338> blocks) {
        class_2680 fireState = class_7923.field_41175.method_63535(class_2960.method_60656("fire")).method_9564();
        for (class_2338 p : blocks) {
            if (world.field_9229.method_43048(3) == 0 && world.method_8320(p).method_26215() && !world.method_8320(p.method_10074()).method_45474())
                world.method_8652(p, fireState, 3);
        }
    }
}
