// Stands in for Fetch2's fetch2core.Extras: string key/values attached to a request.
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

/**
 * Read-only string map whose typed getters parse the stored text or return the default.
 */
public class Extras {
    private final Map<String, String> map;

    public Extras(Map<String, String> map) {
        this.map = new HashMap<>(map);
    }

    public String getString(String key, String defaultValue) {
        String value = map.get(key);
        return value != null ? value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String value = map.get(key);
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = map.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }
}
