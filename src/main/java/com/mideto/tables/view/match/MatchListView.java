package com.mideto.tables.view.match;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The matches of a round, one under the other, alone or in path blocks.
 */
public class MatchListView extends LinearLayout {

    public MatchListView(Context context) {
        super(context);
        // Vertical, so matches and path blocks stack one under the other.
        setOrientation(VERTICAL);
    }
}
