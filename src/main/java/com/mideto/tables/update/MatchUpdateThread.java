/*
 * Base thread for turning text rows of match data into Match objects and writing them to the
 * database. It also records a stored version number in SharedPreferences after each write. Every
 * parsed match is linked to the one Competition instance this thread holds. Subclasses get the
 * Context, Handler and database at construction, the ids and hash key through setters, and put
 * their work in run(). isOnline gives a quick connectivity check before any network work.
 */
package com.mideto.tables.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.mideto.tables.database.repository.MatchRepository;
import com.mideto.tables.model.Competition;
import com.mideto.tables.model.FullTime;
import com.mideto.tables.model.HalfTime;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.Team;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public abstract class MatchUpdateThread extends Thread {

    /**
     * Two distinct status codes, 1 and 2, so a receiver can tell success from error.
     */
    public final static int COMPLETED_UPDATED = 1;
    public final static int ERROR_UPDATED = 2;

    protected final Context context;

    protected final SQLiteDatabase database;

    protected final Handler handler;

    protected int hashkey;

    /**
     * Created once in the constructor and set on every Match parsed here, so all those matches
     * share this one object.
     */
    protected Competition competition;

    protected int groupStageId;

    protected int competitionId;

    public MatchUpdateThread(Context context, Handler handler,
           SQLiteDatabase database) {
        this.context = context;
        this.handler = handler;
        this.database = database;
        competition = new Competition();
    }

    /**
     * Does nothing, so a subclass that does not override run does no work when started.
     */
    @Override
    public void run() {}

    /**
     * Needs indexes 0 to 8; index 0 has no "x" check, so it must be numeric. Any other non-numeric
     * field throws NumberFormatException. For example, the row
     * {"7","3","x","2","1","2","5","0","1"} gives id 7, home team 3, away team -1 and stadium 2,
     * with no extra time.
     */
    protected Match getMatchFromStringArray(String[] matchAsString) {
        /*
         * "x" marks a missing value, which is stored as -1.
         * Indexes 9 and 10 are only present for matches with extra time.
         *
         * */
        int id = Integer.parseInt(matchAsString[0]);
        int homeTeamCode = matchAsString[1].equals("x") ? -1 : Integer.parseInt(matchAsString[1]);
        int awayTeamCode = matchAsString[2].equals("x") ? -1 : Integer.parseInt(matchAsString[2]);
        int stadiumCode = matchAsString[3].equals("x") ? -1 : Integer.parseInt(matchAsString[3]);
        int halfTimeHomeScore = matchAsString[4].equals("x") ? -1 : Integer.parseInt(matchAsString[4]);
        int fullTimeHomeScore = matchAsString[5].equals("x") ? -1 : Integer.parseInt(matchAsString[5]);
        int competitionStageCode = matchAsString[6].equals("x") ? -1 : Integer.parseInt(matchAsString[6]);
        int halfTimeAwayScore = matchAsString[7].equals("x") ? -1 : Integer.parseInt(matchAsString[7]);

        int fullTimeAwayScore = matchAsString[8].equals("x") ? -1 : Integer.parseInt(matchAsString[8]);

        int extraTimeHomeScore = -1;
        int extraTimeAwayScore = -1;

        boolean hasExtraTime = false;

        // Any row longer than 9 fields is read as having extra time and needs both indexes 9 and
        // 10.
        if (matchAsString.length > 9) {
            extraTimeHomeScore = matchAsString[9].equals("x") ? -1 : Integer.parseInt(matchAsString[9]);
            extraTimeAwayScore = matchAsString[10].equals("x") ? -1 : Integer.parseInt(matchAsString[10]);

            hasExtraTime = true;
        }

        Match m = new Match();
        m.setCompetition(this.competition);

        Team homeTeam = new Team();
        Team awayTeam = new Team();

        HalfTime halfTime = new HalfTime();
        FullTime fullTime = new FullTime();

        /*
         * Only the team ids are known here.
         *
         * */
        homeTeam.setId(homeTeamCode);
        awayTeam.setId(awayTeamCode);

        halfTime.setHomeScore(halfTimeHomeScore);
        fullTime.setHomeScore(fullTimeHomeScore);
        fullTime.setAwayScore(fullTimeAwayScore);

        m.setId(id);
        m.setHomeTeam(homeTeam);
        m.setAwayTeam(awayTeam);
        m.setStadiumCode(stadiumCode);
        m.setHalfTime(halfTime);
        m.setFullTime(fullTime);
        m.setCompetitionStageCode(competitionStageCode);
        m.setHalfTimeAwayScore(halfTimeAwayScore);
        m.setExtraTimeHomeScore(extraTimeHomeScore);
        m.setExtraTimeAwayScore(extraTimeAwayScore);
        m.setHasExtraTime(hasExtraTime);

        return m;
    }
    
    /*
     * Check the internet connection.
     *
     * */
    public boolean isOnline() {
        // Any IOException, including a timeout, makes the method return false.
        try {
            // The check gives up after 1.5 seconds, so a slow network counts as offline.
            int timeoutMs = 1500;
            Socket sock = new Socket();
            // The system properties update.check.host and update.check.port point the check elsewhere.
            SocketAddress sockaddr = new InetSocketAddress(System.getProperty("update.check.host", "8.8.8.8"),
                    Integer.getInteger("update.check.port", 53));

            // The finally block closes the socket whether the connect succeeds or fails.
            try {
                sock.connect(sockaddr, timeoutMs);
            } finally {
                sock.close();
            }

            return true;
        }  catch(IOException e) {
            return false;
        }
    }

    public void setCompetitionId(int id) {
        this.competitionId = id;
    }

    public void setGroupStageId(int id) {
        this.groupStageId = id;
    }

    public void setHashkey(int hashkey) {
        this.hashkey = hashkey;
    }

    /**
     * The row is updated before the version is stored. If update throws, the new version is not
     * saved.
     */
    protected void updateFinalStageMatches(MatchRepository matchRepository, Match match, SharedPreferences.Editor editor,
           String keyVersion, int version) {
        /*
         * Update final stage matches.
         *
         * */
        matchRepository.update(match);
        /*
         * Now save the new version of finalStageMatches.
         *
         * */
        editor.putInt(keyVersion, version);
        // commit() writes synchronously on this thread, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * Same order as the final-stage method: write the match first, then save the version under
     * keyVersion.
     */
    protected void updateGroupStageMatches(MatchRepository matchRepository, Match match, SharedPreferences.Editor editor,
           String keyVersion, int version) {
        matchRepository.update(match);
        editor.putInt(keyVersion, version);
        editor.commit();
    }

    /**
     * Same order again: the repository update runs first, then the version key is committed.
     */
    protected void updateMatches(MatchRepository matchRepository, Match match, SharedPreferences.Editor editor,
           String keyVersion, int version) {
        matchRepository.update(match);
        editor.putInt(keyVersion, version);
        editor.commit();
    }
}
