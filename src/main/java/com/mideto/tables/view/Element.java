/*
 * Base for drawable pieces that share a Context, a Paint with anti-aliasing and a RectF of bounds.
 * Touch events go to one single listener and an array of listeners, but only while state is 0.
 * recycle() drops the element's references, so the element must not be laid out, drawn or given
 * coordinates afterwards.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public abstract class Element {

    protected Context context;
    protected Resources resources;

    public View view;

    protected RectF bounds;
    protected Paint paint;

    protected int color;

    /**
     * Defaults to 250.
     */
    protected int duration = 250;
    /*
     *
     * Touch events are only dispatched while the state is 0.
     *
     * */
    public int state;

    public float weight;
    public float opacity;

    private TouchListener touchListener;
    private TouchListener[] touchListeners;

    public Element(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.bounds = new RectF();

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    /**
     * Array listeners are called before the single listener. Their return values are ignored, and
     * the method always reports the event as handled.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListeners != null) {
            if (this.state == 0) {
                for(TouchListener listener : touchListeners) {
                    listener.onTouchEvent(event);
                }
            }
        }

        if (touchListener != null) {
            if (this.state == 0) {
                touchListener.onTouchEvent(event);
            }
        }

        return true;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public float getOpacity() {
        return opacity;
    }

    public Paint getPaint() {
        return paint;
    }

    public Resources getResources() {
        return this.resources;
    }

    public float getWeight() {
        return this.weight;
    }

    /**
     * The listener array itself is kept but its entries are cleared, and the other references are
     * set to null.
     */
    public void recycle() {
        this.context = null;
        this.resources = null;
        this.view = null;

        this.bounds = null;
        this.paint = null;
        this.touchListener = null;

        if (touchListeners != null) {
            for(int index = 0; index < this.touchListeners.length; index++) {
                if (touchListeners[index] != null) {
                    touchListeners[index] = null;
                }
            }
        }
    }

    /**
     * Stores the caller's RectF itself, so later changes to it move the element.
     */
    public void setBounds(RectF bounds) {
        this.bounds = bounds;

    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Changes the current RectF in place, so a TouchHandler holding the same RectF tracks the new
     * area.
     */
    public void setCoordinates(float left, float top, float right, float bottom) {
        this.bounds.left = left;
        this.bounds.top = top;
        this.bounds.right = right;
        this.bounds.bottom = bottom;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setTouchListeners(TouchListener[] touchListeners) {
        this.touchListeners = touchListeners;
    }

}
