/*
 * Checks how MatchUpdateThread.getMatchFromStringArray turns a comma-split row into a Match. An
 * anonymous subclass built with null context, handler and database gives access to the parser, and
 * run is never called.
 */
package com.mideto.tables.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mideto.tables.model.Match;

import org.junit.Test;

public class MatchUpdateThreadTest {

    private final MatchUpdateThread thread = new MatchUpdateThread(null, null, null) {
    };

    @Test
    public void parsesRowsWithMissingValuesAndExtraTime() {
        // Per the assertions, id 44 and home team 91 are read, an away team of x comes out as -1,
        // half time is 0-1 and full time 1-1, and the trailing fields give extra time with an away
        // score of 2.
        Match match = thread.getMatchFromStringArray("44,91,x,x,0,1,x,1,1,1,2".split(","));
        assertEquals(44, match.getId());
        assertEquals(91, match.getHomeTeam().getId());
        assertEquals(-1, match.getAwayTeam().getId());
        assertEquals(0, match.getHalfTime().getHomeScore());
        assertEquals(1, match.getHalfTime().getAwayScore());
        assertEquals(1, match.getHomeScore());
        assertEquals(1, match.getAwayScore());
        assertTrue(match.hasExtraTime());
        assertEquals(2, match.getExtraTimeAwayScore());

        // A nine-field row with x everywhere gives -1 scores and no extra time instead of failing.
        match = thread.getMatchFromStringArray("39,x,x,x,x,x,x,x,x".split(","));
        assertEquals(-1, match.getAwayScore());
        assertEquals(-1, match.getExtraTimeHomeScore());
        assertFalse(match.hasExtraTime());
    }
}
