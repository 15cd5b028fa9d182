/*
 * Feeds a ViewPager with the pages of the controller's page manager. Each page's prebuilt view is
 * the pager item, and its round name is the tab title. Once destroy drops the controller, the
 * count falls to zero and the pager is told to refresh, so it stops asking for items.
 */
package com.mideto.tables.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mideto.tables.controllers.TableController;

/**
 * Shows the controller's pages in the pager, titled by their rounds.
 */
public class TablePagerAdapter extends PagerAdapter {

    private TableController controller;

    public TablePagerAdapter(TableController controller) {
        this.controller = controller;
    }

    @Override
    public int getCount() {
        // A null controller means destroy has run. Reporting zero pages keeps the pager from
        // calling the other methods, which read the controller without a check.
        return controller == null ? 0 : controller.pageManager.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page's view is built once and reused. destroyItem removes it again, so the same view
        // can be added when the pager comes back to this position.
        View view = controller.pageManager.getPage(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The item key is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return controller.pageManager.getPage(position).getTitle();
    }

    public void destroy() {
        controller = null;
        // The controller is cleared before notifying, so getCount reports zero on this refresh.
        notifyDataSetChanged();
    }
}
