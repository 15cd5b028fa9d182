package com.mideto.tables.styles;

import com.mideto.tables.resource.ResourceState;

import java.util.Map;

/**
 * A look of the tables: its bitmaps by name.
 */
public class Style extends ResourceState {

    /**
     * Returns the map from getValues(); StyleProvider fills the arrow bitmaps through it.
     */
    public Map<String, Object> getBitmaps() {
        return getValues();
    }
}
