package com.mideto.tables.data;

import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntry;

import java.util.List;

/**
 * The tournament as the draw stages read and write it.
 */
public interface Table {

    Store getStore();

    /**
     * Every entry of the tournament; DrawController recounts groups and collects picks from it.
     */
    List<MatchEntry> getAllEntries();

    /**
     * The groups whose third-placed teams are ranked on the table page.
     */
    List<Group> getGroups();

    /**
     * The entries of one round, in bracket order.
     */
    MatchEntry[] getEntries(long roundId);

    /**
     * Saves the matches of the entries.
     */
    void updateEntries(MatchEntry[] entries);
}
