// Stand-in for Minecraft's GameEvent: a vibration-style world event (here: recorded by the world).
package net.minecraft;

public record class_5712(int radius) {
    public static final class_6880.class_6883<class_5712> field_28174 = register("block_activate");

    private static class_6880.class_6883<class_5712> register(String path) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("game_event")),
            class_2960.method_60656(path)), new class_5712(16));
    }

    // Who caused the event and the block state it concerns.
    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43287(class_2680 state) { return new class_7397(null, state); }
    }
}
