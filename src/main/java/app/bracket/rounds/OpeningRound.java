package app.bracket.rounds;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.Standing;
import com.mideto.tables.model.Team;

import java.util.List;

/**
 * Resolves first-round match triples into four slots, then seeds the group standings and dependent
 * matches from them.
 */
public class OpeningRound implements DrawStage {


    public void draw(DrawController bc)
	{
		Table t = bc.getTable();
        List<Team> mdb = t.getStore().getTeams();
        List<MatchEntry> players = t.getAllEntries();
        List<Group> rounds = t.getGroups();
        MatchEntry[] round1 = t.getEntries(bc.getSession().getTournament().getFirstRound().getId());
		

        // Slots are fields that outlive a call, so they are cleared first to keep a previous
        // draw's result out.
        for (Slot s : slots)
        {
            s.position = 0;
            s.team = null;
        }

        //put the winners where they are supposed to be
        MatchEntry player1 = null;
        MatchEntry player2 = null;
        // Entries are read in threes: the first two are feeders and the third takes their winners,
        // so count cycles 0, 1, 2 and resets.
        int count = 0;
        for(int i=0;i<round1.length;i++)
        {
            switch(count)
            {
                case 0: player1 = round1[i];
                    break;
                case 1: player2 = round1[i];
                    break;
                case 2:
                {
                    MatchEntry player3 = round1[i];

                    int p1 = bc.getWinner(player1.getMatch());
                    int p2 = bc.getWinner(player2.getMatch());
                    player3.getMatch().setHomeTeam(bc.getTeam(player1.getMatch(), p1));
                    player3.getMatch().setAwayTeam(bc.getTeam(player2.getMatch(), p2));

                    int p3 = bc.getWinner(player3.getMatch());
                    Team match = bc.getTeam(player3.getMatch(), p3);
                    // Slot numbers outside 1 to 4 leave the winner unplaced.
                    if (player3.getMatch().getSlotNumber()== 1)
                    {
                        slots[0].position = 1;
                        slots[0].team = match;
                    }
                    if (player3.getMatch().getSlotNumber()== 2)
                    {
                        slots[1].position = 2;
                        slots[1].team = match;
                    }
                    if (player3.getMatch().getSlotNumber()== 3)
                    {
                        slots[2].position = 3;
                        slots[2].team = match;
                    }
                    if (player3.getMatch().getSlotNumber()== 4)
                    {
                        slots[3].position = 4;
                        slots[3].team = match;
                    }
                    // Set to -1 so the increment below brings it back to 0 for the next triple.
                    count=-1;
                }
                break;
            }
            count++;

        }

        // Default teams for each slot when a triple produced no winner; the team list must hold at
        // least 24 entries.
        Team match1 = mdb.get(11);
        Team match2 = mdb.get(15);
        Team match3 = mdb.get(19);
        Team match4 = mdb.get(23);

        // Positions 42, 46, 50 and 54 pair with groups 2 to 5, so later calls at the same position
        // overwrite these defaults.
        placeWinner(players, rounds.get(2).getStandings(), match1, 42);
        placeWinner(players, rounds.get(3).getStandings(), match2, 46);
        placeWinner(players, rounds.get(4).getStandings(), match3, 50);
        placeWinner(players, rounds.get(5).getStandings(), match4, 54);

        // When slot 0 holds team 83, the slot 0 and slot 3 winners swap target positions between
        // 42 and 54.
        if (slots[0].team!=null && slots[0].team.getId()==83)
        {
            placeWinner(players, rounds.get(2).getStandings(),
                    slots[0].team != null ? slots[0].team : match1, 42);
        }
        else
        {
            placeWinner(players, rounds.get(5).getStandings(),
                    slots[0].team != null ? slots[0].team : match1, 54);
        }

        if (slots[0].team!=null && slots[0].team.getId()==83)
        {
            placeWinner(players, rounds.get(5).getStandings(),
                    slots[3].team != null ? slots[3].team : match4, 54);

        }
        else
        {
            placeWinner(players, rounds.get(2).getStandings(),
                    slots[3].team != null ? slots[3].team : match4, 42);
        }

        placeWinner(players, rounds.get(4).getStandings(),
                slots[1].team != null ? slots[1].team : match3, 50);

        placeWinner(players, rounds.get(3).getStandings(),
                slots[2].team != null ? slots[2].team : match2, 46);
    }

	@Override
    public void update(DrawController bc, Match match) {

    }

    @Override
	public int getId()
	{
        return 16;
    }
	public void destroy()
	{

	}

    private static class Slot {
        public int position;
        public Team team;
    }

    private Slot[] slots = new Slot[]{new Slot(), new Slot(), new Slot(), new Slot()};

    /**
     * Sets the team on the first standing whose slot equals the position, then on every match that
     * takes its home or away team from that position. A null team changes nothing.
     */
    private void placeWinner(List<MatchEntry> players,
                             List<Standing> rounds,
                             Team team,
                             int position) {
        if (team == null) return;
        for (Standing r : rounds) {
            if (r.getSlot() == position) {
                r.setTeam(team);
                break;
            }
        }

        for (MatchEntry p : players) {
            if (p.getMatch().getHomeSource() == position)
            {
                p.getMatch().setHomeTeam(team);
                // A match whose home source matches is not also checked for an away source.
                continue;
            }
            if (p.getMatch().getAwaySource() == position) {
                p.getMatch().setAwayTeam(team);
            }
        }
    }
}
