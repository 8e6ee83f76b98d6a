// Stand-in for Minecraft's client/input/CharInput: one typed character (code point) with modifier bits.
package net.minecraft;

public record class_11905(int codepoint, int modifiers) {
    public String asString() { return Character.toString(codepoint); }
}
