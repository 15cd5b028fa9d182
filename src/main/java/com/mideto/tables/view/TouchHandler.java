/*
 * TouchListener that turns a press-and-release inside a RectF into a ClickListener call. A click
 * fires when DOWN lands inside, no MOVE leaves the area and UP lands inside. For example, DOWN at
 * (10,10) and UP at (12,11) within bounds 0..50 clicks, while a MOVE to (60,10) in between cancels
 * it.
 */
package com.mideto.tables.view;

import android.graphics.RectF;
import android.view.MotionEvent;

public class TouchHandler implements TouchListener {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to whole pixels before the bounds check.
        int x = (int)event.getX();
        int y = (int)event.getY();

        // getAction() is not masked, so multi-touch pointer actions match none of these cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bounds != null) {
                    if (bounds.contains(x, y)) {
                        pressed = true;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (bounds != null) {
                    if (!bounds.contains(x, y) && pressed) {
                        pressed = false;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (bounds != null) {
                    if (bounds.contains(x, y) && pressed) {
                        pressed = false;
                        // A listener must be set before the first click inside bounds.
                        listener.onClick();
                    }
                }

                break;
            // A cancel clears the press even when no bounds are set.
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
        }

        return true;
    }

    private ClickListener listener;

    private RectF bounds;

    private boolean pressed;

    public TouchHandler(RectF bounds) {
        this.bounds = bounds;
    }

    /**
     * Without bounds, every check is skipped and no click can fire.
     */
    public TouchHandler() {}

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public interface ClickListener {
        void onClick();
    }

}
