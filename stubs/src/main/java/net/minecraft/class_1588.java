// Stand-in for Minecraft's HostileEntity: a monster, worth 5 experience.
package net.minecraft;

public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1299<?> type, class_1937 world) {
        super(type, world);
        experiencePoints = 5;
    }
}
