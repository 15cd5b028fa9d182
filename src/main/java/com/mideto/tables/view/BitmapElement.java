/*
 * Element that fills its bounds with a base color and then draws a bitmap scaled into those
 * bounds. With no bitmap, it paints a fallback color over the base instead.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class BitmapElement extends Element {

    protected Bitmap bitmap;
    protected int fallbackColor;

    public BitmapElement(Context context) {
        super(context);
    }

    /**
     * Turns on bitmap filtering so scaling into bounds is smoothed, and anti-aliasing for the
     * rectangle edges.
     */
    private void applyPaintDefaults() {
        this.paint.setColor(Color.GRAY);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    public void draw(Canvas canvas) {
        this.paint.setColor(this.color);
        canvas.drawRect(this.bounds, this.paint);
        if (this.bitmap != null) {
            this.paint.setColor(Color.GRAY);
            // State 1 dims the bitmap to alpha 100; every other state draws it at 250.
            this.paint.setAlpha(this.state == 1 ? 100 : 250);
            canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
        } else {
            this.paint.setColor(this.fallbackColor);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    @Override
    public void recycle() {
        super.recycle();

        this.bounds = null;
        this.bitmap = null;
    }

    /**
     * Setting a bitmap also resets the paint defaults that draw() relies on when scaling.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        applyPaintDefaults();
    }

    public void setFallbackColor(int color) {
        this.fallbackColor = color;
    }

}
