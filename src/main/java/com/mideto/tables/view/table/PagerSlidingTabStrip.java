/*
 * Builds one text tab per pager page inside a horizontal scroller and draws a bar under the
 * current page's tab. setViewPager reads the adapter's count and titles once and applies the
 * typeface, size, color and expand settings stored by the setters. Those setters must therefore be
 * called first; later calls do not change tabs that already exist. A page change, from a swipe or
 * from a tab tap through setCurrentItem, updates the current index, scrolls toward that tab and
 * repaints the bar.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A tab for each page of a pager, titled by the page; a tap on a tab shows its page, and an
 * indicator under the tabs follows the current page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private Typeface typeface;
    private float textSize;
    private int textColor = Color.BLACK;
    private boolean shouldExpand;
    private int current;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This lets the tab row stretch to fill the viewport, which the weighted tabs of
        // shouldExpand need.
        setFillViewport(true);
        // Scroll views skip onDraw by default, and the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                // Scrolls toward the position where the selected tab's left edge meets the strip's
                // left edge.
                smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
                invalidate();
            }
        });
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTypeface(typeface);
            // The size is applied in pixels, exactly as it was stored by setTextSize.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(textColor);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            // Expanded tabs get zero width and weight 1, so they share the width equally.
            // Otherwise each tab is as wide as its title plus 16 dp of padding on each side.
            tabs.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // A bar 3 dp high along the bottom edge, spanning the current tab from its left to its
            // right.
            canvas.drawRect(tab.getLeft(), getHeight() - 3 * getResources().getDisplayMetrics().density,
                    tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public void setTabTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }
}
