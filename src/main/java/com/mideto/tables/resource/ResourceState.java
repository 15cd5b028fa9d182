/*
 * Holds a version number, a key and a string-to-object map of values. The constructor starts with
 * an empty HashMap, so getValues returns null only after setValues(null).
 */
package com.mideto.tables.resource;

import java.util.HashMap;
import java.util.Map;

public class ResourceState {

    private int version;

    private String key;

    private Map<String, Object> values;

    public ResourceState() {
        this.values = new HashMap<>();
    }

    public Map<String, Object> getValues() {
        return values;
    }

    /**
     * Stores the caller's map by reference, so later changes the caller makes to it show up here.
     */
    public void setValues(final Map<String, Object> values) {
        this.values = values;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
