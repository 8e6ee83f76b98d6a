// Stand-in for Minecraft's PacketCodec: reads a value from and writes it to a network buffer.
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    // Writes nothing and always reads value back.
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            @Override public V decode(B buf) { return value; }

            @Override public void encode(B buf, V written) { }
        };
    }
}
