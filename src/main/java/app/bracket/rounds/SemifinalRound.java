/*
 * Fills the two semifinal matches (round 14) from the quarter-final results (round 13) when update
 * is called; draw and destroy are empty.
 */
package app.bracket.rounds;

import android.util.Log;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;

public class SemifinalRound implements DrawStage {

    @Override
    public void update(DrawController bc, Match match) {
        Log.d("draw", "Update DrawSemifinals");
        Table t = bc.getTable();

        MatchEntry[] quarters = t.getEntries(13L);
        MatchEntry[] semis = t.getEntries(14L);

        // Quarter-final entries are crossed: semifinal 0 puts entry 1's winner at home against
        // entry 0's, and semifinal 1 puts entry 3's against entry 2's, so at least four
        // quarter-final and two semifinal entries must exist.
        Match q0 = quarters[1].getMatch();
        Match q1 = quarters[0].getMatch();

        int q0Player = bc.getWinner(q0);
        int q1Player = bc.getWinner(q1);

        semis[0].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[0].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));

        q0 = quarters[3].getMatch();
        q1 = quarters[2].getMatch();

        q0Player = bc.getWinner(q0);
        q1Player = bc.getWinner(q1);

        semis[1].getMatch().setHomeTeam(bc.getTeam(q0, q0Player));
        semis[1].getMatch().setAwayTeam(bc.getTeam(q1, q1Player));

        t.updateEntries(semis);// update control object
    }

    @Override
    public void draw(DrawController bc) {

    }

    @Override
    public int getId() {
        return 14;    }

    @Override
    public void destroy() {

    }
}
