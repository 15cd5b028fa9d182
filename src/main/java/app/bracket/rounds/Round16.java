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

/**
 * Builds the eight round-of-16 matches from six group results: winners, runners-up and the best
 * four third-placed teams.
 */
public class Round16 implements DrawStage {

    @Override
    public void draw(DrawController bc) {
        Table t = bc.getTable();

        MatchEntry[] round1 = t.getEntries(12L);
        drawRound(round1, t, bc);
    }

	private Team findTeam(Standing[] nodes, int team)
	{
        for (Standing node : nodes) {
            if (node.getPosition() == team)
                return node.getTeam();
        }

		return null;
	}
		
	@Override
	public void update(DrawController bc, Match match)
	{
        Log.d("draw", "Update DrawRound16");
        Table t = bc.getTable();
        MatchEntry[] round1 = t.getEntries(12L);

        // Redrawing is skipped until the first match has a home team, meaning draw has already run
        // once.
        boolean teamExists = round1[0].getMatch().getHomeTeam() != null;

		if (teamExists)
		{
            Log.d("draw", "Updating");
            drawRound(round1, t, bc);
		}
	}

    private void drawRound(MatchEntry[] round1, Table t, DrawController bc)
	{

        List<MatchEntry> players = t.getAllEntries();

        // Sized for six groups; more groups overflow these arrays in the loop below.
        Team[] players1 = new Team[6];
        Team[] players2 = new Team[6];

        Standing[] nodes = new Standing[6];

        List<Group> rounds = t.getGroups();

        for (Group round : rounds) {
            if (round == null) continue;
            // Unfinished groups are refreshed first so standings read below are current.
            if (!round.isFinished()) {
                bc.updateGroup(round, players);
            }
        }

        for (int i = 0; i < rounds.size(); i++) {
            players1[i] = rounds.get(i).getStandings().get(0).getTeam();
            players2[i] = rounds.get(i).getStandings().get(1).getTeam();
            nodes[i] = rounds.get(i).getStandings().get(2);
        }

        // After sorting and the pairwise passes, the first four nodes are taken as the qualifying
        // third-placed teams.
        bc.sortStandings(nodes);

        bc.orderPair(nodes,0,1);

        bc.orderPair(nodes,0,2);

        bc.orderPair(nodes,0,3);

        bc.orderPair(nodes,0,4);

        bc.orderPair(nodes,0,5);

        bc.orderPair(nodes,1,2);

        bc.orderPair(nodes,1,3);

        bc.orderPair(nodes,1,4);

        bc.orderPair(nodes,1,5);

        bc.orderPair(nodes,2,3);

        bc.orderPair(nodes,2,4);

        bc.orderPair(nodes,2,5);

        bc.orderPair(nodes,3,4);

        bc.orderPair(nodes,3,5);

        bc.orderPair(nodes,4,5);

        // Each qualifying third is identified by its position code, values 17 to 22.
        int[] round1Order = new int[4]; // positions of the first four standings, sorted

        for(int i=0;i<round1Order.length;i++)
        {
            round1Order[i] =  (int) nodes[i].getPosition();
        }

        // Sorting makes the lookup independent of rank order, e.g. thirds at 21, 17, 19, 22 become
        // 17, 19, 21, 22 and match combo index 8.
        Arrays.sort(round1Order);

        // An unknown set falls back to index 0, silently using the first plan.
        int pick = findPlanIndex(round1Order);

        int[] round8order = quadOrders[pick];

        round1[0].getMatch().setHomeTeam(players2[0]);
        round1[0].getMatch().setAwayTeam(players2[1]);
        round1[1].getMatch().setHomeTeam(players1[0]);
        round1[1].getMatch().setAwayTeam(players2[2]);
        round1[2].getMatch().setHomeTeam(players1[2]);
        // Third-placed opponents come from the chosen plan, e.g. plan {21,22,19,17} puts 22 away
        // in match 2 and 21 away in match 3.
        round1[2].getMatch().setAwayTeam(findTeam(nodes, round8order[1]));
        round1[3].getMatch().setHomeTeam(players1[1]);
        round1[3].getMatch().setAwayTeam(findTeam(nodes, round8order[0]));
        round1[4].getMatch().setHomeTeam(players2[3]);
        round1[4].getMatch().setAwayTeam(players2[4]);
        round1[5].getMatch().setHomeTeam(players1[5]);
        round1[5].getMatch().setAwayTeam(findTeam(nodes,round8order[3]));
        round1[6].getMatch().setHomeTeam(players1[3]);
        round1[6].getMatch().setAwayTeam(players2[5]);
        round1[7].getMatch().setHomeTeam(players1[4]);
        round1[7].getMatch().setAwayTeam(findTeam(nodes,round8order[2]));

        t.updateEntries(round1);// update control object
	}

    private int findPlanIndex(int[] round1Order) {
        // All four values must match in order, which depends on the caller having sorted the
        // array.
        for (int i = 0; i < quadCombos.length; i++) {
            if (quadCombos[i][0] == round1Order[0] &&
                    quadCombos[i][1] == round1Order[1] &&
                    quadCombos[i][2] == round1Order[2] &&
                    quadCombos[i][3] == round1Order[3]) {
                return i;
            }

        }
        return 0;
    }

    /**
     * Every 4-of-6 choice of the codes 17 to 22, in ascending order; the 15 rows align by index
     * with quadOrders.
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
     * Each row lists the thirds to place against matches 3, 2, 7 and 5, in that order.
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
