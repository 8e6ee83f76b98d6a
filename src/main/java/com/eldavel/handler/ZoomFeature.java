package com.eldavel.handler;

import com.eldavel.config.Feature;
import com.eldavel.config.FeatureRegistry;

public final class ZoomFeature {

    private ZoomFeature() {}

    // True while zoom is toggled on
    public static boolean active = false;

    /** True only when the zoom feature is enabled AND currently toggled on. */
    public static boolean isZooming() {
        return FeatureRegistry.isEnabled("zoom") && active;
    }

    public static int getZoomLevel() {
        Feature feature = FeatureRegistry.get("zoom");
        // 50 is used when no zoom feature is registered.
        if (feature == null) return 50;
        // The setting value is cast straight to int.
        return (int) feature.getSettingValue("zoom_level");
    }
}
