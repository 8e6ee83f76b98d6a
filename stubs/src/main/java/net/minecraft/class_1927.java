// Stand-in for Minecraft's Explosion: who caused an explosion.
package net.minecraft;

public interface class_1927 {
    class_1297 method_46406();
    class_1309 method_8347();
}
