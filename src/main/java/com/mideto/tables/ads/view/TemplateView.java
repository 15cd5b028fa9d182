package com.mideto.tables.ads.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds an ad in a match list.
 */
public class TemplateView extends FrameLayout {

    /**
     * Built from code only; there is no constructor for XML inflation.
     */
    public TemplateView(Context context) {
        super(context);
    }
}
