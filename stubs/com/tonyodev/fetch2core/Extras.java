// Stands in for Fetch2's fetch2core.Extras: string key/values attached to a request; e/b/a are the
// obfuscated names of getString/getInt/getBoolean.
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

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

    public String e(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int b(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }
}
