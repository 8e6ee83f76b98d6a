/*
 * Creates the mod's grave block, its block entity type and the ARMORED_ELYTRA data component, all
 * under UVConstants.MOD_ID. Static initialisers run in declaration order, so GRAVE_BLOCK is
 * registered before GRAVE_BLOCK_ENTITY_TYPE is built from it, and both register when the class
 * loads. ARMORED_ELYTRA is built at load time but only enters class_7923.field_49658 when
 * initialize() runs. The component holds a class_3902 value, with codec class_3902.field_51563 and
 * a network codec from class_3902.field_17274.
 */
package com.eldavel.registry;

import com.eldavel.UVConstants;
import com.eldavel.block.GraveBlock;
import com.eldavel.block.entity.GraveBlockEntity;

import java.util.function.Function;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3902;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

public final class ModRegistries {

    private ModRegistries() {}

    // Blocks
    public static final class_2248 GRAVE_BLOCK = register(
            "grave",
            GraveBlock::new,
            class_4970.class_2251.method_9637().method_9632(2.0f).method_22488()
    );

    // Block Entity Types
    public static final class_2591<GraveBlockEntity> GRAVE_BLOCK_ENTITY_TYPE = registerBlockEntity(
            "grave",
            GraveBlockEntity::new,
            GRAVE_BLOCK
    );

    // Data Component Types
    public static final class_9331<class_3902> ARMORED_ELYTRA =
            class_9331.<class_3902>method_57873()
                    .method_57881(class_3902.field_51563)
                    .method_57882(class_9139.method_56431(class_3902.field_17274))
                    .method_57880();

    /**
     * Adds the already-built component under the id "armored_elytra". It must run before anything
     * looks the component up by that id.
     */
    public static void initialize() {
        class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(UVConstants.MOD_ID, "armored_elytra"),
            ARMORED_ELYTRA
        );
    }

    @SuppressWarnings("removal")
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory,
                                   class_4970.class_2251 settings) {
        // The key is made first and passed into the settings through method_63500 before the
        // factory runs, so the block is constructed knowing its key. The same key is then used to
        // register it.
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(UVConstants.MOD_ID, name));
        class_2248 block = factory.apply(settings.method_63500(key));
        return class_2378.method_39197(class_7923.field_41175, key, block);
    }

    @SuppressWarnings("removal")
    private static <T extends class_2586> class_2591<T> registerBlockEntity(
            String name, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248... blocks) {
        // Every block in blocks goes to the Fabric builder, so the type built here is tied to
        // exactly the blocks passed, which is just GRAVE_BLOCK for the grave.
        class_2960 id = class_2960.method_60655(UVConstants.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41181, id,
            FabricBlockEntityTypeBuilder.create(factory, blocks).build());
    }
}
