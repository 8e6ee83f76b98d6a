// Stand-in for Minecraft's client/font/TextRenderer: measures text by a fixed 6 px advance per character, 9 px lines.
package net.minecraft;

public class class_327 {
    public static final int ADVANCE = 6;
    public final int fontHeight = 9;

    public int method_1727(String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * ADVANCE; }
    public int getWidth(class_2561 text) { return method_1727(text.getString()); }
}
