/*
 * Robolectric tests of the bracket: RoundSet's rounds, the DrawController that moves teams from
 * decided matches into group slots and later rounds, and the controller's winner and standings
 * rules. Each test sets a new DatabaseHelper on DatabaseManager and builds one
 * TournamentDataSource that both rounds and controller hold, so scores set through the helpers are
 * what draw and update read. The helpers find matches by entry id and standings by group index and
 * slot number, and the numbers asserted are those ids.
 */
package app.bracket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.Standing;
import com.mideto.tables.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import euro.app.core.data.TournamentDataSource;
import euro.app.core.database.DatabaseHelper;
import euro.app.core.draw.DrawController;

@RunWith(RobolectricTestRunner.class)
public class RoundSetTest {

    /**
     * The single data source shared by rounds and controller, and read by every helper below.
     */
    private TournamentDataSource table;
    private RoundSet rounds;
    private DrawController controller;

    @Before
    public void setUp() {
        DatabaseManager.setOpenHelper(new DatabaseHelper(RuntimeEnvironment.getApplication(), "database", 1));
        table = new TournamentDataSource(RuntimeEnvironment.getApplication(), null);
        // Tests use getRounds()[0] for the opening round and getRound with ids 12 to 15 for the
        // knockout rounds.
        rounds = new RoundSet(3, table);
        controller = new DrawController(RuntimeEnvironment.getApplication(), table, rounds, null);
    }

    private Match match(long id) {
        return table.getEntry(id).getMatch();
    }

    private void score(long id, int home, int away) {
        match(id).setHomeScore(home);
        match(id).setAwayScore(away);
    }

    /**
     * Gives the id of one side's team; it throws NullPointerException if that side has no team
     * yet.
     */
    private long team(long matchId, boolean home) {
        return (home ? match(matchId).getHomeTeam() : match(matchId).getAwayTeam()).getId();
    }

    /**
     * group is the list index in getGroups(); the result is null when no standing in that group
     * holds the slot.
     */
    private Standing standing(int group, int slot) {
        for (Standing standing : table.getGroups().get(group).getStandings()) {
            if (standing.getSlot() == slot) {
                return standing;
            }
        }
        return null;
    }

    /** Path A's final between 83 and 84, and path D won by 93. */
    private void playPaths(int finalHome, int finalAway) {
        // finalHome above finalAway makes 83 the path A winner and below makes it 84, which is the
        // case the first two tests tell apart.
        score(37, 0, 1);
        score(38, 0, 2);
        score(39, finalHome, finalAway);
        score(46, 1, 0);
        score(47, 1, 0);
        score(48, 1, 0);
    }

    @Test
    public void openingRoundPutsPathWinnersIntoTheirGroups() {
        playPaths(2, 0);
        rounds.getRounds()[0].draw(controller);

        assertEquals(83, team(39, true));
        assertEquals(84, team(39, false));
        // As path A winner, 83 goes to group index 2 at slot 42, and match 14 takes its away team
        // from that slot.
        assertEquals(83, standing(2, 42).getTeam().getId());
        assertEquals(83, team(14, false));
        assertEquals(93, standing(5, 54).getTeam().getId());
        assertEquals(93, team(32, false));
        // Paths B and C have no winner, so their slots keep the placeholder teams.
        assertEquals(20, standing(4, 50).getTeam().getId());
    }

    @Test
    public void pathAWinnerOtherThanTeam83GoesToGroupF() {
        // Now 84 wins path A; unlike 83 it is placed at slot 54 in group index 5, and path D's
        // winner 93 takes slot 42 instead.
        playPaths(0, 2);
        rounds.getRounds()[0].draw(controller);

        assertEquals(84, standing(5, 54).getTeam().getId());
        assertEquals(84, team(32, false));
        assertEquals(93, standing(2, 42).getTeam().getId());
        assertEquals(93, team(14, false));
    }

    @Test
    public void pathDWithoutWinnerKeepsItsPlaceholderWhenPathAGoesToGroupF() {
        // Only path A is played here, so path D has no winner: 84 still takes slot 54 while slot
        // 42 keeps its placeholder team 24.
        score(37, 0, 1);
        score(38, 0, 2);
        score(39, 0, 2);
        rounds.getRounds()[0].draw(controller);

        assertEquals(84, standing(5, 54).getTeam().getId());
        assertEquals(24, standing(2, 42).getTeam().getId());
        assertEquals(24, team(14, false));
    }

    @Test
    public void drawFillsRoundOf16FromGroupsAndBestThirds() {
        // In groups B, D, E and F three teams win a match, so their thirds have 3 points; the
        // thirds of A and C have none: the best thirds are 18, 20, 21 and 22.
        for (int first : new int[]{7, 19, 25, 31}) {
            score(first, 1, 0);
            score(first + 1, 1, 0);
            score(first + 3, 0, 1);
        }
        // performDraw runs the whole draw, filling the round-of-16 matches from 50 onward with
        // group winners and the best thirds.
        controller.performDraw();

        assertEquals(1, team(50, true));
        assertEquals(10, team(50, false));
        assertEquals(18, team(51, false));
        assertEquals(22, team(52, false));
        assertEquals(6, team(54, false));
        assertEquals(14, team(56, false));
        // A second data source is built, so the drawn away team of match 52 must also be visible
        // outside the shared table instance.
        assertEquals(22, new TournamentDataSource(RuntimeEnvironment.getApplication(), null)
                .getEntry(52).getMatch().getAwayTeam().getId());
    }

    @Test
    public void pickedWinnersFillQuarterFinalsSemiFinalsAndFinal() {
        // The draw comes first so that the round-of-16 matches have teams before any winners are
        // picked.
        controller.performDraw();
        for (MatchEntry entry : table.getEntries(12)) {
            entry.getMatch().setWinner(entry.getMatch().getHomeTeam());
        }
        // Rounds 12 to 15 hold 8, 4, 2 and 1 matches. Each round's update runs after the winners
        // of the round before it have been picked, and home winners are then picked in that round.
        for (long round = 12; round <= 15; round++) {
            rounds.getRound(round).update(controller, null);
            for (MatchEntry entry : table.getEntries(round)) {
                entry.getMatch().setWinner(entry.getMatch().getHomeTeam());
            }
        }
        // Because every pick is the home team, later matches hold the very team objects that were
        // home before: 53 and 54 feed quarter-final 57, and 51 and 55 meet in final 63.
        assertSame(match(53).getHomeTeam(), match(57).getHomeTeam());
        assertSame(match(54).getHomeTeam(), match(57).getAwayTeam());
        assertSame(match(58).getHomeTeam(), match(61).getHomeTeam());
        assertSame(match(51).getHomeTeam(), match(63).getHomeTeam());
        assertSame(match(55).getHomeTeam(), match(63).getAwayTeam());
    }

    @Test
    public void winnerIsPickedThenScoreThenPenalties() {
        Match match = match(37);
        // getWinner answers 0 for no winner, 1 for home and 2 for away; this test walks one match
        // through each rule in turn.
        assertEquals(0, controller.getWinner(match));
        score(37, 2, 1);
        assertEquals(1, controller.getWinner(match));
        // The extra-time score overrides the 2-1 full time, so 2-3 after extra time makes the away
        // side the winner.
        match.setHasExtraTime(true);
        match.setExtraTimeHomeScore(2);
        match.setExtraTimeAwayScore(3);
        assertEquals(2, controller.getWinner(match));
        // A 2-2 draw after extra time leaves no winner until penalties settle it, here 5-4 to
        // home.
        match.setExtraTimeAwayScore(2);
        assertEquals(0, controller.getWinner(match));
        match.setHomePenaltyScore(5);
        match.setAwayPenaltyScore(4);
        assertEquals(1, controller.getWinner(match));
        // An explicitly set winner outranks the penalties and turns the answer from 1 into 2.
        match.setWinner(match.getAwayTeam());
        assertEquals(2, controller.getWinner(match));
        assertEquals(null, controller.getTeam(match, 0));
    }

    /**
     * Builds a detached standing for the sorting test; it overloads the slot lookup above by
     * parameter types.
     */
    private static Standing standing(long id, int points, int goalsFor, int goalsAgainst, int won) {
        Standing standing = new Standing();
        standing.setTeam(new Team());
        standing.getTeam().setId(id);
        standing.getTeam().getStatistics().points = points;
        standing.getTeam().getStatistics().goalsFor = goalsFor;
        standing.getTeam().getStatistics().goalsAgainst = goalsAgainst;
        standing.getTeam().getStatistics().won = won;
        return standing;
    }

    @Test
    public void standingsOrderByPointsGoalsThenWins() {
        // Team 1 leads on 4 points. Among the 3-point teams, 2 (3-2) comes before 4 (3-3) on goal
        // difference, and 4 comes before 0 and 3 (both 2-2) on goals scored. The expected order
        // keeps 0 ahead of 3, as in the input, although 3 has one win more.
        Standing[] standings = {standing(0, 3, 2, 2, 0), standing(1, 4, 0, 3, 1),
                standing(2, 3, 3, 2, 2), standing(3, 3, 2, 2, 1), standing(4, 3, 3, 3, 1)};
        controller.sortStandings(standings);
        long[] order = {1, 2, 4, 0, 3};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], standings[i].getTeam().getId());
        }
        // orderPair settles the tied pair at indices 3 and 4, putting team 3 and its one win ahead
        // of team 0; it leaves team 1 ahead of team 2 at indices 0 and 1.
        controller.orderPair(standings, 3, 4);
        assertEquals(3, standings[3].getTeam().getId());
        controller.orderPair(standings, 0, 1);
        assertEquals(1, standings[0].getTeam().getId());
    }
}
