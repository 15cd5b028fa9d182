package com.mideto.tables.model;

/**
 * An entry as the draw sees it: the same entry, with its match as a RoundMatch.
 */
public class PathEntry extends MatchEntry {

    public PathEntry(RoundMatch match) {
        super(match);
    }

    public RoundMatch getRoundMatch() {
        // The constructor takes only a RoundMatch, so this cast holds.
        return (RoundMatch) match;
    }
}
