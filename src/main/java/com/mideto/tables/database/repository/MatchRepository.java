/*
 * Writes one match back to its row in the matches table, found by the match id. It holds only the
 * database it was given.
 */
package com.mideto.tables.database.repository;

import android.database.sqlite.SQLiteDatabase;

import com.mideto.tables.model.Match;
import com.mideto.tables.model.Team;

public class MatchRepository {

    private final SQLiteDatabase database;

    public MatchRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Writes the match's teams, codes, scores and picked winner to its row.
     */
    public void update(Match match) {
        // Values bind to the ? marks in order, so the array must follow the column list exactly.
        // Unplayed scores and unset codes are written as -1, and a missing team or winner as SQL
        // NULL.
        database.execSQL("UPDATE matches SET home_team = ?, away_team = ?, stadium = ?, stage = ?,"
                        + " half_home = ?, half_away = ?, home_score = ?, away_score = ?, extra_home = ?,"
                        + " extra_away = ?, home_penalty = ?, away_penalty = ?, winner = ? WHERE id = ?",
                new Object[]{id(match.getHomeTeam()), id(match.getAwayTeam()), match.getStadiumCode(),
                        match.getCompetitionStageCode(), match.getHalfTime().getHomeScore(),
                        match.getHalfTime().getAwayScore(), match.getHomeScore(), match.getAwayScore(),
                        match.getExtraTimeHomeScore(), match.getExtraTimeAwayScore(),
                        match.getHomePenaltyScore(), match.getAwayPenaltyScore(), id(match.getWinner()),
                        match.getId()});
    }

    /**
     * Returns a boxed Long so that a missing team binds as NULL instead of an id.
     */
    private static Long id(Team team) {
        return team == null ? null : team.getId();
    }
}
