// Stand-in for Minecraft's SoundEvents: the sounds the mod and the stand-in blocks play.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14833 = of("block.anvil.land");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_14917 = of("entity.firework_rocket.blast");
    public static final class_3414 BLOCK_WOODEN_DOOR_OPEN = of("block.wooden_door.open");
    public static final class_3414 BLOCK_WOODEN_DOOR_CLOSE = of("block.wooden_door.close");
    public static final class_3414 BLOCK_NOTE_BLOCK_HARP = of("block.note_block.harp");

    private class_3417() {}

    /**
     * Unlike the game, no event here is added to the sound event registry.
     */
    private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60656(path)); }
}
