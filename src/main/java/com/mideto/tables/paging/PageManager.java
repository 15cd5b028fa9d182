/*
 * Builds all five knockout pages up front, one per round id in ROUNDS order, so page index i shows
 * round ROUNDS[i]. The pages are built from the draw controller's table through the given factory.
 */
package com.mideto.tables.paging;

import android.content.Context;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.controllers.CompetitionManager;

import euro.app.core.styles.StyleProvider;

/**
 * The pages of the knockout stage: play-offs, round of 16, quarter-finals, semi-finals, final.
 */
public class PageManager {

    /**
     * Round ids in page order. Index 1, id 12, is the page PageFactory gives the group table.
     */
    private static final long[] ROUNDS = {16, 12, 13, 14, 15};

    private final Page[] pages = new Page[ROUNDS.length];

    private Page currentPage;

    public PageManager(Context context, PageFactory factory, CompetitionManager competitionManager,
                       StyleProvider styleProvider, DrawController drawController) {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = factory.create(i, drawController.getTable(), ROUNDS[i]);
        }
    }

    public int getPageCount() {
        return pages.length;
    }

    public Page getPage(int index) {
        // The index must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException.
        return pages[index];
    }

    public void setCurrentPage(Page page) {
        this.currentPage = page;
    }
}
