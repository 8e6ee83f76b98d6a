// Stand-in for Minecraft's WorldAccess: world events, game events and the server of a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    MinecraftServer method_8503();

    void method_8444(class_1297 source, int eventId, class_2338 pos, int data);

    default void method_20290(int eventId, class_2338 pos, int data) { method_8444(null, eventId, pos, data); }

    void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter);
}
