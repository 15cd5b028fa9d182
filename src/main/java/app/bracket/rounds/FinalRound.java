/*
 * Sets the teams of the final from the semifinal results; only update does work, while draw and
 * destroy are empty and getId reports 15, the round whose entries it fills.
 */
package app.bracket.rounds;

import android.util.Log;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;

public class FinalRound implements DrawStage {
    @Override
    public void update(DrawController bc, Match match) {
        Log.d("draw", "Update DrawFinal");
        Table t = bc.getTable();

        MatchEntry[] semis = t.getEntries(14L);
        MatchEntry[] finals = t.getEntries(15L);

        // Needs at least two semifinal entries; semifinal 0's winner becomes the home team and
        // semifinal 1's the away team of the first final entry, which is then saved through
        // updateEntries.
        Match semi1 = semis[0].getMatch();
        Match semi2 = semis[1].getMatch();

        int semi1Player = bc.getWinner(semi1);
        int semi2Player = bc.getWinner(semi2);

        finals[0].getMatch().setHomeTeam(bc.getTeam(semi1, semi1Player));
        finals[0].getMatch().setAwayTeam(bc.getTeam(semi2, semi2Player));

        t.updateEntries(finals);
    }

    @Override
    public void draw(DrawController bc) {

    }

    @Override
    public int getId() {
        return 15;
    }

    @Override
    public void destroy() {

    }
}
