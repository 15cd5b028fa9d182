/*
 * A team carrying its own statistics object, which is reset and refilled whenever its group is
 * recomputed.
 */
package com.mideto.tables.model;

import com.mideto.tables.stats.Statistics;

public class Team extends Entity {

    private final Statistics statistics = new Statistics();

    public Statistics getStatistics() {
        return statistics;
    }
}
