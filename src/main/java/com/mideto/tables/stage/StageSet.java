package com.mideto.tables.stage;

import com.mideto.tables.draw.DrawStage;

/**
 * The stages of one competition's draw, in play order.
 */
public class StageSet {

    protected final int competitionId;

    /**
     * Null until a subclass assigns it; getRounds hands out this array itself.
     */
    protected DrawStage[] stages;

    public StageSet(int competitionId) {
        this.competitionId = competitionId;
    }

    public DrawStage[] getRounds() {
        return stages;
    }

    /**
     * The stage with the id, or null.
     */
    public DrawStage getRound(long id) {
        // The first stage whose id matches is returned, and null when none does.
        for (DrawStage stage : stages) {
            if (stage.getId() == id) {
                return stage;
            }
        }
        return null;
    }
}
