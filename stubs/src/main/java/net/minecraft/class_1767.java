// Stand-in for Minecraft's DyeColor: the 16 dye colours with their ids.
package net.minecraft;

public enum class_1767 {
    field_7952("white"), field_7946("orange"), field_7958("magenta"), field_7951("light_blue"), field_7947("yellow"),
    field_7961("lime"), field_7954("pink"), field_7944("gray"), field_7967("light_gray"), field_7955("cyan"),
    field_7945("purple"), field_7966("blue"), field_7957("brown"), field_7942("green"), field_7964("red"), field_7963("black");

    /**
     * The game's enum also carries numeric ids and colours.
     */
    private final String id;

    class_1767(String id) { this.id = id; }

    public String method_7792() { return id; }
}
