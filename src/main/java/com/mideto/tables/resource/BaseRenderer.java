/*
 * Abstract base for renderers that share one Context, one set of bitmap decode options, a
 * string-keyed cache of ResourceState objects, a current state and a typeface. Subclasses supply
 * the loading step through load(); the base class only stores and hands back what they set.
 */
package com.mideto.tables.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.util.HashMap;

public abstract class BaseRenderer {

    protected Context context;

    protected BitmapFactory.Options options;

    protected HashMap<String, ResourceState> cache;

    protected ResourceState state;

    protected Typeface typeface;

    public BaseRenderer(Context context) {
        this.context = context;
        this.cache = new HashMap<>();

        // Decode settings shared by every bitmap this renderer loads: 32-bit ARGB with dithering
        // off.
        this.options = new BitmapFactory.Options();
        this.options.inDither = false;
        this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public abstract void load();

    /**
     * Returns null when no state is cached under the key, and also for a null key.
     */
    public ResourceState findState(String key) {
        return cache.get(key);
    }

    public ResourceState getState() {
        return state;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setState(ResourceState state) {
        this.state = state;
    }
}
