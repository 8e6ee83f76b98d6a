// Stand-in for Fabric Loader's Knot class loading: a Java agent that applies the mod's mixin configs with sponge-mixin.
package net.fabricmc.loader.impl.knot;

import com.google.gson.JsonElement;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    static volatile boolean active;

    /**
     * Fabric applies mixins inside its Knot class loader as classes load; here a JVM agent
     * transforms classes of the system class loader, and only this mod's configs are added.
     */
    public static void premain(String args, Instrumentation inst) {
        // Named directly: a ServiceLoader lookup could hit Mixin's own LaunchWrapper service first.
        System.setProperty("mixin.service", KnotMixinService.class.getName());
        MixinBootstrap.init();
        String side = KnotMixinService.side();
        // A fabric.mod.json without a mixins array makes getAsJsonArray return null and this loop
        // throw, though Fabric treats the array as optional.
        for (JsonElement e : FabricLoader.getInstance().getModJson().getAsJsonArray("mixins")) {
            String config = e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString();
            String env = e.isJsonObject() && e.getAsJsonObject().has("environment") ? e.getAsJsonObject().get("environment").getAsString() : "*";
            if (env.equals("*") || env.equalsIgnoreCase(side)) Mixins.addConfiguration(config);
        }
        KnotMixinService service = (KnotMixinService) MixinService.getService();
        service.gotoDefaultPhase();
        IMixinTransformer transformer = service.createTransformer();
        ClassLoader app = ClassLoader.getSystemClassLoader();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader != app || name == null || redefined != null || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/") || name.startsWith("net/fabricmc/loader/impl/knot/")) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed; an invalid class makes the failure loud.
                    System.err.println("[Knot] mixin transformation of " + dotted + " failed:");
                    t.printStackTrace();
                    return new byte[] {0};
                }
            }
        });
        active = true;
    }
}
