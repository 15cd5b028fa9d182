/*
 * Returns a new list of the matches whose group id equals the given group's id, in input order.
 */
package com.mideto.tables.util;

import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;

import java.util.ArrayList;
import java.util.List;

public class MatchFilter {

    public static List<Match> filterByGroup(final Group group, final List<Match> list) {
        List<Match> matches = new ArrayList<>();

        // Every match must have a non-null group, and the input list must hold no null entries.
        for(Match entity: list) {
            if (entity.getGroup().getId() == group.getId()) {
                matches.add(entity);
            }
        }

        return matches;
    }

}
