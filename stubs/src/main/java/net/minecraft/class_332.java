// Stand-in for Minecraft's client/gui/DrawContext: records every draw call (text, fills, sprites, textures, tooltips) in ops.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
    /** One recorded draw: kind is text, fill, gradient, sprite, texture or tooltip; what is the text or texture id. */
    public record Op(String kind, String what, int x, int y, int x2, int y2, int color) {}

    public final List<Op> ops = new ArrayList<>();
    private final Deque<int[]> scissors = new ArrayDeque<>();

    // A draw wholly outside the active scissor is clipped away, as on screen.
    private void add(String kind, String what, int x, int y, int x2, int y2, int color) {
        int[] s = scissors.peek();
        // A draw that crosses the scissor edge is kept whole, not cut at the edge.
        if (s != null && (Math.max(x, x2) <= s[0] || Math.min(x, x2) >= s[2] || Math.max(y, y2) <= s[1] || Math.min(y, y2) >= s[3])) return;
        ops.add(new Op(kind, what, x, y, x2, y2, color));
    }

    public List<String> texts() { return ops.stream().filter(o -> o.kind.equals("text")).map(Op::what).toList(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2, y2, color); }
    /**
     * Only the top color is recorded.
     */
    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) { add("gradient", null, x1, y1, x2, y2, top); }

    /**
     * The shadow flag is ignored, and the text is only recorded.
     */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        add("text", text, x, y, x + font.method_1727(text), y + font.fontHeight, color);
    }
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { method_51433(font, text.getString(), x, y, color, shadow); }

    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++) {
            String s = lines.get(i).getString();
            ops.add(new Op("tooltip", s, x + 12, y - 12 + i * 10, x + 12 + font.method_1727(s), y - 2 + i * 10, 0xFFFFFFFF));
        }
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int w, int h) { add("sprite", sprite.toString(), x, y, x + w, y + h, -1); }
    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int w, int h, int regionW, int regionH, int texW, int texH) {
        add("texture", texture.toString(), x, y, x + w, y + h, -1);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        int[] s = scissors.peek();
        scissors.push(s == null ? new int[]{x1, y1, x2, y2} : new int[]{Math.max(x1, s[0]), Math.max(y1, s[1]), Math.min(x2, s[2]), Math.min(y2, s[3])});
    }
    /**
     * Popping an empty scissor stack does nothing here, while Minecraft throws an
     * IllegalStateException.
     */
    public void method_44380() { scissors.poll(); }
    public boolean scissorContains(int x, int y) { int[] s = scissors.peek(); return s == null || (x >= s[0] && x < s[2] && y >= s[1] && y < s[3]); }
}
