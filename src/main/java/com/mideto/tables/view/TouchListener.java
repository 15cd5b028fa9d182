/*
 * One-method callback that Element forwards motion events to; TouchHandler implements it.
 */
package com.mideto.tables.view;

import android.view.MotionEvent;

public interface TouchListener {

     /**
      * TouchHandler always returns true, and Element ignores the returned value.
      */
     boolean onTouchEvent(MotionEvent event);

}
