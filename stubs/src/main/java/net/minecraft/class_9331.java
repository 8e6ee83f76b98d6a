// Stand-in for Minecraft's ComponentType: the key of one kind of stack data, with its codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;
    @SuppressWarnings("rawtypes") private final class_9139 packetCodec;

    @SuppressWarnings("rawtypes")
    private class_9331(Codec<T> codec, class_9139 packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    public static <T> class_9332<T> method_57873() { return new class_9332<>(); }

    // The codec that saves this component (null: not saved).
    public Codec<T> codec() { return codec; }

    @Override public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "ComponentType[unregistered]" : id.toString();
    }

    public static final class class_9332<T> {
        private Codec<T> codec;
        @SuppressWarnings("rawtypes") private class_9139 packetCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public class_9332<T> method_57882(class_9139 packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        /**
         * The packet codec stays null when unset; the game's builder derives one from the codec,
         * throwing if both are missing.
         */
        public class_9331<T> method_57880() { return new class_9331<>(codec, packetCodec); }
    }
}
