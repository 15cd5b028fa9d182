/*
 * ViewPager whose height follows the measured height of one chosen view, caching one height per
 * page index. When measureView is set, each measure pass either re-measures it or reuses the
 * cached height for currentPage. The pager is then forced to exactly that height.
 * setNewMeasure(true) makes every pass re-measure until it is cleared.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DynamicViewPager extends ViewPager {

    private View measureView;
    private int currentPage;
    /**
     * Cached heights in pixels, one slot per page index.
     */
    private float[] pageHeights;
    /**
     * While true, the cache is ignored and refreshed on every measure pass.
     */
    private boolean newMeasure;


    public DynamicViewPager(Context context) {
        super(context);
    }

    public float[] getPageHeights() {
        return pageHeights;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a view to measure, the pager uses ViewPager's normal sizing.
        if(measureView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (newMeasure) {
            // An UNSPECIFIED height lets the view report its full natural height. That height is
            // then imposed on the pager with EXACTLY.
            measureView.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = measureView.getMeasuredHeight();
            if (h <= 0)
                h = 0;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

            pageHeights[currentPage] = h;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;

        } else if (pageHeights[currentPage] == 0) {
            measureView.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = measureView.getMeasuredHeight();
            if (h <= 0)
                h = 0;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

            pageHeights[currentPage] = h;
        } else {
            // Reuses the cached height. For example, page 2 cached at 480 sizes the pager to
            // exactly 480px without measuring.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)pageHeights[currentPage], MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setNewMeasure(boolean newMeasure) {
        this.newMeasure = newMeasure;
    }

    public DynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eighteen slots, so currentPage must stay below 18.
        pageHeights = new float[18];
    }

}
