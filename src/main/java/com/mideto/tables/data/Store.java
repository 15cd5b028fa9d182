package com.mideto.tables.data;

import com.mideto.tables.model.Competition;
import com.mideto.tables.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams, in draw slot order, and the tournament they play.
 */
public class Store {

    /**
     * Kept in draw slot order. The list is handed out as is, so callers change it in place.
     */
    private final List<Team> teams = new ArrayList<>();

    /**
     * Created with the store and never replaced.
     */
    private final Competition tournament = new Competition();

    public List<Team> getTeams() {
        return teams;
    }

    public Competition getTournament() {
        return tournament;
    }
}
