package com.mideto.tables.stats;

/**
 * A team's record over the matches counted: played, won, drawn, lost, goals and points.
 */
public class Statistics {

    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int points;

    /**
     * Counts one played match with its goals; a win gives 3 points and a draw 1.
     */
    public void add(int scored, int conceded) {
        // Every call counts as one match; the result is decided only by comparing the two scores.
        played++;
        goalsFor += scored;
        goalsAgainst += conceded;
        if (scored > conceded) {
            won++;
            points += 3;
        } else if (scored == conceded) {
            drawn++;
            points++;
        } else {
            lost++;
        }
    }

    /**
     * Negative when more goals were conceded, e.g. 3 for and 5 against gives -2.
     */
    public int getGoalDifference() {
        return goalsFor - goalsAgainst;
    }

    public static void reset(Statistics statistics) {
        // Zeroes every counter, so the same object can start a fresh count.
        statistics.played = statistics.won = statistics.drawn = statistics.lost = 0;
        statistics.goalsFor = statistics.goalsAgainst = statistics.points = 0;
    }
}
