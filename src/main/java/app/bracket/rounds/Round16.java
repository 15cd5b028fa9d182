/*
 * Sets the eight round-of-16 matches (round 12) from six group tables. drawRound refreshes
 * unfinished groups, takes each group's winner, runner-up and third-placed standing, ranks the
 * thirds to choose four, and looks up an opponent plan for that set before writing and saving all
 * eight pairings. draw always runs it; update runs it only when the first round-16 match already
 * has a home team.
 */
package app.bracket.rounds;

import android.util.Log;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.Standing;
import com.mideto.tables.model.Team;

import java.util.Arrays;
import java.util.List;

public class Round16 implements DrawStage {

    @Override
    public void draw(DrawController bc) {
        Table t = bc.getTable();

        MatchEntry[] round16 = t.getEntries(12L);
        drawRound(round16, t, bc);
    }

	/**
	 * Returns the team of the first third-placed standing whose position equals the plan value, or
	 * null if none matches.
	 */
	private Team findTeam(Standing[] thirds, int position)
	{
        for (Standing third : thirds) {
            if (third.getPosition() == position)
                return third.getTeam();
        }

		return null;
	}
		
	@Override
	public void update(DrawController bc, Match match)
	{
        Log.d("draw", "Update DrawRound16");
        Table t = bc.getTable();
        MatchEntry[] round16 = t.getEntries(12L);

        boolean teamExists = round16[0].getMatch().getHomeTeam() != null;

		if (teamExists)
		{
            Log.d("draw", "Updating");
            drawRound(round16, t, bc);
		}
	}

    private void drawRound(MatchEntry[] round16, Table t, DrawController bc)
	{

        List<MatchEntry> entries = t.getAllEntries();

        Team[] groupWinners = new Team[6];
        Team[] runnersUp = new Team[6];

        Standing[] thirds = new Standing[6];

        List<Group> groups = t.getGroups();

        // Unfinished groups are refreshed before any standings are read, so the winners and thirds
        // reflect the current entries.
        for (Group group : groups) {
            if (group == null) continue;
            if (!group.isFinished()) {
                bc.updateGroup(group, entries);
            }
        }

        // Needs at most six groups, each with at least three standings.
        for (int i = 0; i < groups.size(); i++) {
            groupWinners[i] = groups.get(i).getStandings().get(0).getTeam();
            runnersUp[i] = groups.get(i).getStandings().get(1).getTeam();
            thirds[i] = groups.get(i).getStandings().get(2);
        }

        // After sorting and the pairwise passes, the first four standings are taken as the qualifying
        // third-placed teams.
        bc.sortStandings(thirds);

        bc.orderPair(thirds,0,1);

        bc.orderPair(thirds,0,2);

        bc.orderPair(thirds,0,3);

        bc.orderPair(thirds,0,4);

        bc.orderPair(thirds,0,5);

        bc.orderPair(thirds,1,2);

        bc.orderPair(thirds,1,3);

        bc.orderPair(thirds,1,4);

        bc.orderPair(thirds,1,5);

        bc.orderPair(thirds,2,3);

        bc.orderPair(thirds,2,4);

        bc.orderPair(thirds,2,5);

        bc.orderPair(thirds,3,4);

        bc.orderPair(thirds,3,5);

        bc.orderPair(thirds,4,5);

        int[] thirdPositions = new int[4]; // positions of the first four standings, sorted

        for(int i=0;i<thirdPositions.length;i++)
        {
            thirdPositions[i] =  thirds[i].getPosition();
        }

        Arrays.sort(thirdPositions);

        // Example: if the four positions sort to {17,19,20,22}, findPlanIndex returns 7 and plan
        // is {22,20,19,17}, so entry 3 gets the third at position 22, entry 2 the one at 20, entry
        // 7 the one at 19 and entry 5 the one at 17.
        int pick = findPlanIndex(thirdPositions);

        int[] plan = quadOrders[pick];

        // Entries 0 and 4 pair runners-up, entries 1 and 6 put a group winner against a runner-up,
        // and entries 2, 3, 5 and 7 put the winners of groups 2, 1, 5 and 4 against the thirds
        // named by plan[1], plan[0], plan[3] and plan[2].
        round16[0].getMatch().setHomeTeam(runnersUp[0]);
        round16[0].getMatch().setAwayTeam(runnersUp[1]);
        round16[1].getMatch().setHomeTeam(groupWinners[0]);
        round16[1].getMatch().setAwayTeam(runnersUp[2]);
        round16[2].getMatch().setHomeTeam(groupWinners[2]);
        round16[2].getMatch().setAwayTeam(findTeam(thirds, plan[1]));
        round16[3].getMatch().setHomeTeam(groupWinners[1]);
        round16[3].getMatch().setAwayTeam(findTeam(thirds, plan[0]));
        round16[4].getMatch().setHomeTeam(runnersUp[3]);
        round16[4].getMatch().setAwayTeam(runnersUp[4]);
        round16[5].getMatch().setHomeTeam(groupWinners[5]);
        round16[5].getMatch().setAwayTeam(findTeam(thirds,plan[3]));
        round16[6].getMatch().setHomeTeam(groupWinners[3]);
        round16[6].getMatch().setAwayTeam(runnersUp[5]);
        round16[7].getMatch().setHomeTeam(groupWinners[4]);
        round16[7].getMatch().setAwayTeam(findTeam(thirds,plan[2]));

        t.updateEntries(round16);// update control object
	}

    /**
     * A linear search for an exact match of the four sorted positions; a set not in the table
     * falls back to index 0, the plan for {17,18,19,20}.
     */
    private int findPlanIndex(int[] thirdPositions) {
        for (int i = 0; i < quadCombos.length; i++) {
            if (quadCombos[i][0] == thirdPositions[0] &&
                    quadCombos[i][1] == thirdPositions[1] &&
                    quadCombos[i][2] == thirdPositions[2] &&
                    quadCombos[i][3] == thirdPositions[3]) {
                return i;
            }

        }
        return 0;
    }

    /**
     * All 15 ways to choose four of the six values 17 to 22, each in ascending order, listed in
     * lexicographic order.
     */
    private static final int quadCombos[][] = new int[][]{
            {17,18,19,20},
            {17,18,19,21},
            {17,18,19,22},
            {17,18,20,21},
            {17,18,20,22},
            {17,18,21,22},
            {17,19,20,21},
            {17,19,20,22},
            {17,19,21,22},
            {17,20,21,22},
            {18,19,20,21},
            {18,19,20,22},
            {18,19,21,22},
            {18,20,21,22},
            {19,20,21,22}
    };

    /**
     * Row i gives, for quadCombos row i, the third's position for round-16 entries 3, 2, 7 and 5
     * in that order; every row is a permutation of its combination.
     */
    private static final int quadOrders[][]= new int[][]{
            {17,20,18,19}, // {17,18,19,20}
            {17,21,18,19}, // {17,18,19,21}
            {17,22,18,19}, // {17,18,19,22}
            {20,21,17,18}, // {17,18,20,21}
            {20,22,17,18}, // {17,18,20,22}
            {21,22,18,17}, // {17,18,21,22}
            {21,20,19,17}, // {17,19,20,21}
            {22,20,19,17}, // {17,19,20,22}
            {21,22,19,17}, // {17,19,21,22}
            {21,22,20,17}, // {17,20,21,22}
            {21,20,18,19}, // {18,19,20,21}
            {22,20,19,18}, // {18,19,20,22}
            {22,21,19,18}, // {18,19,21,22}
            {22,21,20,18}, // {18,20,21,22}
            {22,21,20,19}, // {19,20,21,22}
    };

    private static final int[][] noQuads = new int[][]{
            {},{},{},{},{},{},{},{},
    };

	@Override
    public int getId()
	{
        return 12;
    }
	public void destroy()
	{

	}
}
