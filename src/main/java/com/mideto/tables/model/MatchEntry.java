package com.mideto.tables.model;

/**
 * A match's place in the tournament's paths; its id is the match's path id.
 */
public class MatchEntry extends Entity {

    protected final Match match;

    private int points;

    private int rank;

    public MatchEntry(Match match) {
        this.match = match;
        // The id is copied once; changing the match's path id later does not update it.
        this.id = match.getPathId();
    }

    public Match getMatch() {
        return match;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
