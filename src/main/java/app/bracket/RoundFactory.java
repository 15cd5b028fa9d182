/*
 * Maps a stage position to a new DrawStage: -1 gives null, 16 to 19 give the opening, round-of-16,
 * quarter-final and semifinal stages, and any other value, including 20, falls through to a
 * FinalRound.
 */
package app.bracket;

import app.bracket.rounds.FinalRound;
import app.bracket.rounds.OpeningRound;
import app.bracket.rounds.QuarterFinalRound;
import app.bracket.rounds.Round16;
import app.bracket.rounds.SemifinalRound;

import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.stage.StageFactory;

public class RoundFactory extends StageFactory {
	@Override
    public DrawStage create(Table t, int pos) {

        if (pos == -1)
            return null;
        if (pos == 16)
            return new OpeningRound();
        if (pos == 17)
            return new Round16();
        if (pos == 18)
            return new QuarterFinalRound();
        if (pos == 19)
            return new SemifinalRound();

        return new FinalRound( );
    }

}
