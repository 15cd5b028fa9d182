package com.mideto.tables.advertising;

import com.mideto.tables.paging.Page;

/**
 * Places ads in the match lists of pages: the first at the offset, then one every interval, up to
 * the limit.
 */
public interface AdManager {

    void setAdUnitId(String adUnitId);

    void setAdLimit(int limit);

    void setAdInterval(int interval);

    void setAdOffset(int offset);

    /**
     * Puts ads into the page using the unit id, limit, interval and offset set before.
     */
    void attachTo(Page page);
}
