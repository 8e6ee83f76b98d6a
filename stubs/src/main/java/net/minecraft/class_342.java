// Stand-in for Minecraft's client/gui/widget/TextFieldWidget: a one-line edit box (cursor at the end) with max length, filter and change listener.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private final class_327 font;
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = Objects::nonNull;
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int w, int h, class_2561 message) {
        super(x, y, w, h, message);
        this.font = font;
    }

    public void method_1852(String text) {
        if (!predicate.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public String method_1882() { return text; }
    public void method_1880(int max) { maxLength = max; if (text.length() > max) { text = text.substring(0, max); changed(); } }
    public void method_1890(Predicate<String> predicate) { this.predicate = predicate; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    private void changed() { if (listener != null) listener.accept(text); }

    private boolean isActive() { return field_22764 && field_22763 && method_25370(); }

    // Inserted text is cut to the room left, then must pass the filter, as in the game.
    private void write(String s) {
        int room = Math.max(0, maxLength - text.length());
        String add = s.length() > room ? s.substring(0, room) : s;
        String next = text + add;
        if (!add.isEmpty() && predicate.test(next)) { text = next; changed(); }
    }

    @Override public boolean method_25400(class_11905 input) {
        if (!isActive() || Character.isISOControl(input.codepoint())) return false;
        write(input.asString());
        return true;
    }

    // Backspace (259) deletes the last character.
    @Override public boolean method_25404(class_11908 input) {
        // Only Backspace is handled here; the game's field also handles Delete, arrow keys, Home,
        // End and select-all, copy, cut and paste.
        if (!isActive() || input.comp_4795() != 259) return false;
        if (!text.isEmpty()) {
            String next = text.substring(0, text.offsetByCodePoints(text.length(), -1));
            if (predicate.test(next)) { text = next; changed(); }
        }
        return true;
    }

    /**
     * Flat rectangles and the whole text only: no cursor, selection, scrolling or suggestion, all
     * of which the game's field draws.
     */
    @Override protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        ctx.method_25294(x - 1, y - 1, x + field_22758 + 1, y + field_22759 + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        ctx.method_51433(font, text, x + 4, y + (field_22759 - 8) / 2, 0xFFE0E0E0, true);
    }

    @Override protected void method_47399(class_6382 builder) {}
}
