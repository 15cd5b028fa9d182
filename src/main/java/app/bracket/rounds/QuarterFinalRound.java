/*
 * Fills the four quarter-final matches (round 13) from the round-of-16 results (round 12) when
 * update is called; draw and destroy are empty. Each quarter-final takes the winners of a fixed
 * pair of round-of-16 entries, so at least eight round-16 entries and four quarter-final entries
 * must exist.
 */
package app.bracket.rounds;

import android.util.Log;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;

public class QuarterFinalRound implements DrawStage {


    @Override
    public void draw(DrawController bc) {

    }

    @Override
    public void update(DrawController bc, Match match) {

        Log.d("draw", "Update DrawQuarter");
        Table t = bc.getTable();
        MatchEntry[] round16 = t.getEntries(12L);
        MatchEntry[] quarterFinals = t.getEntries(13L);

        // Pairings by round-16 index, home then away: quarter-final 0 is 4 v 5, quarter-final 1 is
        // 2 v 0, quarter-final 2 is 3 v 1 and quarter-final 3 is 6 v 7.
        Match home = round16[4].getMatch();
        Match away = round16[5].getMatch();

        // Each getWinner result is handed back to getTeam together with the same match, so every
        // winner is resolved against the match it came from.
        int homePlayer = bc.getWinner(home);
        int awayPlayer = bc.getWinner(away);

        quarterFinals[0].getMatch().setHomeTeam(bc.getTeam(home, homePlayer));
        quarterFinals[0].getMatch().setAwayTeam(bc.getTeam(away, awayPlayer));

        home = round16[2].getMatch();
        away = round16[0].getMatch();

        homePlayer = bc.getWinner(home);
        awayPlayer = bc.getWinner(away);

        quarterFinals[1].getMatch().setHomeTeam(bc.getTeam(home, homePlayer));
        quarterFinals[1].getMatch().setAwayTeam(bc.getTeam(away, awayPlayer));

        home = round16[3].getMatch();
        away = round16[1].getMatch();

        homePlayer = bc.getWinner(home);
        awayPlayer = bc.getWinner(away);

        quarterFinals[2].getMatch().setHomeTeam(bc.getTeam(home, homePlayer));
        quarterFinals[2].getMatch().setAwayTeam(bc.getTeam(away, awayPlayer));

        home = round16[6].getMatch();
        away = round16[7].getMatch();

        homePlayer = bc.getWinner(home);
        awayPlayer = bc.getWinner(away);

        quarterFinals[3].getMatch().setHomeTeam(bc.getTeam(home, homePlayer));
        quarterFinals[3].getMatch().setAwayTeam(bc.getTeam(away, awayPlayer));
        // Only the quarter-final entries are written back; the round-of-16 entries are read only.
        t.updateEntries(quarterFinals);
    }

    @Override
    public int getId() {
        return 13;
    }

    @Override
    public void destroy() {

    }
}
