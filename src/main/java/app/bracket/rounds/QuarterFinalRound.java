package app.bracket.rounds;

import android.util.Log;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;

/**
 * Pairs the eight matches of entry group 12 into the four matches of group 13 in a fixed crossing
 * order.
 */
public class QuarterFinalRound implements DrawStage {


    @Override
    public void draw(DrawController bc) {

    }

    @Override
    public void update(DrawController bc, Match match) {

        Log.d("draw", "Update DrawQuarter");
        Table t = bc.getTable();
        MatchEntry[] quarters = t.getEntries(12L);
        MatchEntry[] semis = t.getEntries(13L);

        // Pairings are 4 with 5, 2 with 0, 3 with 1 and 6 with 7; the first of each pair is home.
        // Group 12 needs eight entries and group 13 four.
        Match q0 = quarters[4].getMatch();
        Match q1 = quarters[5].getMatch();

        int q0Player = bc.getWinner(q0);
        int q1Player = bc.getWinner(q1);

        semis[0].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[0].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));

        q0 = quarters[2].getMatch();
        q1 = quarters[0].getMatch();

        q0Player = bc.getWinner(q0);
        q1Player = bc.getWinner(q1);

        semis[1].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[1].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));

        q0 = quarters[3].getMatch();
        q1 = quarters[1].getMatch();

        q0Player = bc.getWinner(q0);
        q1Player = bc.getWinner(q1);

        semis[2].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[2].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));

        q0 = quarters[6].getMatch();
        q1 = quarters[7].getMatch();

        q0Player = bc.getWinner(q0);
        q1Player = bc.getWinner(q1);

        semis[3].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[3].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));
        // Only the semifinal entries are written back; the quarter entries are read only.
        t.updateEntries(semis);
    }

    @Override
    public int getId() {
        return 13;
    }

    @Override
    public void destroy() {

    }
}
