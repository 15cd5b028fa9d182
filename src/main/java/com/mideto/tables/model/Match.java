/*
 * Mutable bean for one match. Half-time and full-time scores live in separate holder objects, and
 * the plain home and away score accessors read and write through the full-time one. Extra-time and
 * penalty scores are fields of their own. Every score, the stadium code and the stage code start
 * at -1. winner and outcome stay null until a winner is picked, so a result can come from the
 * scores, from a pick, or from both.
 */
package com.mideto.tables.model;

/**
 * One match: its teams, or the draw slots they come from, its place in the tournament and its
 * scores; a score of -1 means not played.
 */
public class Match extends Entity {

    private Competition competition;
    private TableInfo round;
    private Group group;
    /**
     * Copied into the id of each MatchEntry built from this match, so all entries of the same
     * match share one id.
     */
    private long pathId;
    private int slotNumber;
    private int homeSource;
    private int awaySource;
    private Team homeTeam;
    private Team awayTeam;
    private int stadiumCode = -1;
    private int competitionStageCode = -1;
    /**
     * setHalfTime replaces this object wholesale. setHalfTimeAwayScore writes into whichever
     * object is current, so a holder shared with another match changes for both.
     */
    private HalfTime halfTime = new HalfTime();
    /**
     * getHomeScore and getAwayScore read this object. After setFullTime they read the new holder.
     */
    private FullTime fullTime = new FullTime();
    /**
     * When true, DrawController.getWinner compares the extra-time scores instead of the full-time
     * ones.
     */
    private boolean hasExtraTime;
    /**
     * -1 means no extra-time score. getWinner reports no winner while the score it compares is
     * negative.
     */
    private int extraTimeHomeScore = -1;
    private int extraTimeAwayScore = -1;
    /**
     * getWinner reads the penalty scores only when the deciding scores are level. If both are
     * still -1 they are equal too, so 1-1 with no penalties yields 0.
     */
    private int homePenaltyScore = -1;
    private int awayPenaltyScore = -1;
    /**
     * DrawController compares this by reference with homeTeam and awayTeam, so it counts only when
     * it is one of those same objects.
     */
    private Team winner;
    /**
     * Set together with winner when a user picks one; it has no getter.
     */
    private Outcome outcome;

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public TableInfo getRound() {
        return round;
    }

    public void setRound(TableInfo round) {
        this.round = round;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }

    public int getHomeSource() {
        return homeSource;
    }

    public void setHomeSource(int homeSource) {
        this.homeSource = homeSource;
    }

    public int getAwaySource() {
        return awaySource;
    }

    public void setAwaySource(int awaySource) {
        this.awaySource = awaySource;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public int getStadiumCode() {
        return stadiumCode;
    }

    public void setStadiumCode(int stadiumCode) {
        this.stadiumCode = stadiumCode;
    }

    public int getCompetitionStageCode() {
        return competitionStageCode;
    }

    public void setCompetitionStageCode(int competitionStageCode) {
        this.competitionStageCode = competitionStageCode;
    }

    public HalfTime getHalfTime() {
        return halfTime;
    }

    public void setHalfTime(HalfTime halfTime) {
        this.halfTime = halfTime;
    }

    public void setHalfTimeAwayScore(int score) {
        halfTime.setAwayScore(score);
    }

    public void setFullTime(FullTime fullTime) {
        this.fullTime = fullTime;
    }

    public int getHomeScore() {
        return fullTime.getHomeScore();
    }

    public void setHomeScore(int score) {
        fullTime.setHomeScore(score);
    }

    public int getAwayScore() {
        return fullTime.getAwayScore();
    }

    public void setAwayScore(int score) {
        fullTime.setAwayScore(score);
    }

    public boolean hasExtraTime() {
        return hasExtraTime;
    }

    public void setHasExtraTime(boolean hasExtraTime) {
        this.hasExtraTime = hasExtraTime;
    }

    public int getExtraTimeHomeScore() {
        return extraTimeHomeScore;
    }

    public void setExtraTimeHomeScore(int score) {
        this.extraTimeHomeScore = score;
    }

    public int getExtraTimeAwayScore() {
        return extraTimeAwayScore;
    }

    public void setExtraTimeAwayScore(int score) {
        this.extraTimeAwayScore = score;
    }

    public int getHomePenaltyScore() {
        return homePenaltyScore;
    }

    public void setHomePenaltyScore(int score) {
        this.homePenaltyScore = score;
    }

    public int getAwayPenaltyScore() {
        return awayPenaltyScore;
    }

    public void setAwayPenaltyScore(int score) {
        this.awayPenaltyScore = score;
    }

    public Team getWinner() {
        return winner;
    }

    public void setWinner(Team winner) {
        this.winner = winner;
    }

    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }
}
