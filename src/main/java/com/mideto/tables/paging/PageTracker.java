/*
 * Page-change listener that records the selected page index and then asks the draw listener to
 * refresh the tables.
 */
package com.mideto.tables.paging;

import androidx.viewpager.widget.ViewPager;

import com.mideto.tables.draw.DrawEvents;

/**
 * Keeps the pager's current page and has the tables refreshed when it changes.
 */
public class PageTracker extends ViewPager.SimpleOnPageChangeListener {

    private final DrawEvents.Listener listener;

    private int currentItem;

    public PageTracker(DrawEvents.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the refresh, so code run by refreshTables already reads the new page
        // through getCurrentItem.
        currentItem = position;
        listener.refreshTables();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public DrawEvents.Listener getListener() {
        return listener;
    }
}
