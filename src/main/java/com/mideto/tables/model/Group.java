package com.mideto.tables.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the first stage; its standings are kept in place order.
 */
public class Group extends Entity {

    /**
     * Rewritten in place order by updateGroup; index 2 is read as third place.
     */
    private final List<Standing> standings = new ArrayList<>();

    private boolean finished;

    public List<Standing> getStandings() {
        return standings;
    }

    public boolean isFinished() {
        return finished;
    }
}
