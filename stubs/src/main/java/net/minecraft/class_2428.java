// Stand-in for Minecraft's NoteBlock: using it tunes the NOTE and queues a block event that plays the note.
package net.minecraft;

public class class_2428 extends class_2248 {
    public static final class_2758 NOTE = class_2758.method_11867("note", 0, 24);

    public class_2428(class_4970.class_2251 settings) { super(settings.prop(NOTE, 0)); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) return class_1269.field_5812;
        state = state.method_28493(NOTE);
        world.method_8652(pos, state, 3);
        // The note sounds only with air above.
        if (world.method_8320(pos.method_10084()).method_26215()) world.method_8427(pos, this, 0, 0);
        return class_1269.field_5812;
    }

    @Override
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        float pitch = (float) Math.pow(2.0, (state.method_11654(NOTE) - 12) / 12.0);
        world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
            class_3417.BLOCK_NOTE_BLOCK_HARP, class_3419.field_15247, 3.0f, pitch);
        return true;
    }
}
