package com.mideto.tables.model;

/**
 * Home and away score at half time; -1 while not played.
 */
public class HalfTime {

    /**
     * -1 marks not played, so any score check must treat negatives as missing.
     */
    protected int homeScore = -1;

    protected int awayScore = -1;

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }
}
