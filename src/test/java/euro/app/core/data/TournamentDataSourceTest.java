/*
 * Checks what TournamentDataSource reads from a newly set database: teams, round sizes, groups and
 * the links between slots and matches. It then saves a result for entry 49 and reads it back
 * through a second source opened the same way.
 */
package euro.app.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.PathEntry;
import com.mideto.tables.model.RoundMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import euro.app.core.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TournamentDataSourceTest {

    /**
     * Both the first source and the reopened one come through here, each after a new helper is set
     * on DatabaseManager.
     */
    private static TournamentDataSource open() {
        DatabaseManager.setOpenHelper(new DatabaseHelper(RuntimeEnvironment.getApplication(), "database", 1));
        return new TournamentDataSource(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void freshDatabaseHoldsWhatTheRoundsIndexAndKeepsSavedResults() {
        TournamentDataSource table = open();
        assertEquals(40, table.getTeams().size());
        for (int index : new int[]{11, 15, 19, 23}) {
            // List index i holds team id i + 1, e.g. index 11 is team 12.
            assertEquals(index + 1, table.getTeams().get(index).getId());
        }
        // Round 16 has 12 entries whose slot numbers run from 1 at index 2 to 4 at index 11;
        // rounds 12 to 15 shrink from 8 entries to 1.
        assertEquals(12, table.getEntries(16).length);
        assertEquals(1, table.getEntries(16)[2].getMatch().getSlotNumber());
        assertEquals(4, table.getEntries(16)[11].getMatch().getSlotNumber());
        assertEquals(8, table.getEntries(12).length);
        assertEquals(4, table.getEntries(13).length);
        assertEquals(2, table.getEntries(14).length);
        assertEquals(1, table.getEntries(15).length);
        assertEquals(6, table.getGroups().size());
        for (int i = 0; i < 6; i++) {
            Group group = table.getGroups().get(i);
            assertEquals(4, group.getStandings().size());
            // The standing at list index 2 of group i has position 17 + i: group 0 gives 17 and
            // group 5 gives 22.
            assertEquals(17 + i, group.getStandings().get(2).getPosition());
        }
        // A group match takes its teams from the slots' standings: the same objects.
        assertSame(table.getGroups().get(0).getStandings().get(1).getTeam(), table.getEntry(1).getMatch().getAwayTeam());
        assertEquals(83, table.getEntry(37).getMatch().getAwayTeam().getId());

        // Entry 49 is filled through its RoundMatch with teams 1 and 6 (list indices 0 and 5), a
        // 1-1 score, 3-4 on penalties and the away side as winner.
        RoundMatch match = table.getEntry(49).getRoundMatch();
        match.setHomeTeam(table.getTeams().get(0));
        match.setAwayTeam(table.getTeams().get(5));
        match.setHomeScore(1);
        match.setAwayScore(1);
        match.setHomePenaltyScore(3);
        match.setAwayPenaltyScore(4);
        match.setWinner(match.getAwayTeam());
        // Every entry is saved and then read by a new source, so the checks below pass only if
        // teams, winner, score and penalties were written; teams come back by id.
        table.saveEntries(table.getEntries());

        PathEntry saved = open().getEntry(49);
        assertEquals(1, saved.getMatch().getHomeTeam().getId());
        assertEquals(6, saved.getMatch().getWinner().getId());
        assertEquals(1, saved.getMatch().getAwayScore());
        assertEquals(4, saved.getRoundMatch().getAwayPenaltyScore());
    }
}
