package com.eldavel.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One toggleable feature: its identity, the user's enabled flag, the risky flag that safe mode
 * checks, and its settings with their current values (Integer for INT and ENUM, Boolean for
 * BOOLEAN), which start at each setting's default.
 */
public class Feature {
    private final String id, name, description;
    private final Category category;
    private final boolean defaultEnabled;
    private boolean enabled;
    private boolean risky;
    private final List<Setting> settings = new ArrayList<>();
    private final Map<String, Object> values = new HashMap<>();

    public Feature(String id, String name, String description, Category category, boolean defaultEnabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.defaultEnabled = defaultEnabled;
        this.enabled = defaultEnabled;
    }

    public String id() { return id; }
    public String name() { return name; }
    public String description() { return description; }
    public Category category() { return category; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isRisky() { return risky; }

    public Feature risky(boolean risky) {
        this.risky = risky;
        return this;
    }

    public Feature addSetting(Setting setting) {
        settings.add(setting);
        values.put(setting.key(), setting.defaultValue());
        return this;
    }

    public List<Setting> getSettings() { return settings; }

    /** Null for a key this feature has no setting for. */
    public Object getSettingValue(String key) { return values.get(key); }

    public void setSettingValue(String key, Object value) { values.put(key, value); }

    public void resetToDefault() {
        enabled = defaultEnabled;
        for (Setting s : settings) values.put(s.key(), s.defaultValue());
    }
}
