/*
 * Places first-round path winners into group standings and into the matches fed from them. draw
 * reads the first round in triples of two semifinals and a final, sets each final's teams from the
 * semifinal winners and stores the final's winner in one of four slots chosen by its slot number.
 * Fixed default teams are written first, then the path winners overwrite them. update and destroy
 * are empty.
 */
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

public class OpeningRound implements DrawStage {


    public void draw(DrawController bc)
	{
		Table t = bc.getTable();
        List<Team> teams = t.getStore().getTeams();
        List<MatchEntry> entries = t.getAllEntries();
        List<Group> groups = t.getGroups();
        MatchEntry[] round1 = t.getEntries(bc.getSession().getTournament().getFirstRound().getId());
		

        // The slots field outlives a call, so it is cleared first; a slot left unfilled keeps a
        // null team and its default is used below.
        for (Slot s : slots)
        {
            s.position = 0;
            s.team = null;
        }

        //put the winners where they are supposed to be
        MatchEntry semi1 = null;
        MatchEntry semi2 = null;
        int count = 0;
        // count runs 0, 1, 2 and is reset to -1 in case 2, so entries 0 and 1 of each triple
        // become the semifinals and entry 2 their final; with six entries the finals are at
        // indices 2 and 5, and entries after the last full triple fill no slot.
        for(int i=0;i<round1.length;i++)
        {
            switch(count)
            {
                case 0: semi1 = round1[i];
                    break;
                case 1: semi2 = round1[i];
                    break;
                case 2:
                {
                    MatchEntry pathFinal = round1[i];

                    int p1 = bc.getWinner(semi1.getMatch());
                    int p2 = bc.getWinner(semi2.getMatch());
                    pathFinal.getMatch().setHomeTeam(bc.getTeam(semi1.getMatch(), p1));
                    pathFinal.getMatch().setAwayTeam(bc.getTeam(semi2.getMatch(), p2));

                    int p3 = bc.getWinner(pathFinal.getMatch());
                    Team winner = bc.getTeam(pathFinal.getMatch(), p3);
                    if (pathFinal.getMatch().getSlotNumber()== 1)
                    {
                        slots[0].position = 1;
                        slots[0].team = winner;
                    }
                    if (pathFinal.getMatch().getSlotNumber()== 2)
                    {
                        slots[1].position = 2;
                        slots[1].team = winner;
                    }
                    if (pathFinal.getMatch().getSlotNumber()== 3)
                    {
                        slots[2].position = 3;
                        slots[2].team = winner;
                    }
                    if (pathFinal.getMatch().getSlotNumber()== 4)
                    {
                        slots[3].position = 4;
                        slots[3].team = winner;
                    }
                    count=-1;
                }
                break;
            }
            count++;

        }

        // The fixed indices need at least 24 store teams and at least six groups.
        Team defaultTeam1 = teams.get(11);
        Team defaultTeam2 = teams.get(15);
        Team defaultTeam3 = teams.get(19);
        Team defaultTeam4 = teams.get(23);

        // Defaults are written before the path winners so that these targets are filled even when
        // a slot stays empty.
        placeWinner(entries, groups.get(2).getStandings(), defaultTeam1, 42);
        placeWinner(entries, groups.get(3).getStandings(), defaultTeam2, 46);
        placeWinner(entries, groups.get(4).getStandings(), defaultTeam3, 50);
        placeWinner(entries, groups.get(5).getStandings(), defaultTeam4, 54);

        // If the slot-1 winner's team id is 83 it goes to target 42 and the slot-4 winner to 54;
        // otherwise, including a null slot-1 team, slot 1 goes to 54 and slot 4 to 42.
        if (slots[0].team!=null && slots[0].team.getId()==83)
        {
            placeWinner(entries, groups.get(2).getStandings(),
                    slots[0].team != null ? slots[0].team : defaultTeam1, 42);
        }
        else
        {
            placeWinner(entries, groups.get(5).getStandings(),
                    slots[0].team != null ? slots[0].team : defaultTeam1, 54);
        }

        if (slots[0].team!=null && slots[0].team.getId()==83)
        {
            placeWinner(entries, groups.get(5).getStandings(),
                    slots[3].team != null ? slots[3].team : defaultTeam4, 54);

        }
        else
        {
            placeWinner(entries, groups.get(2).getStandings(),
                    slots[3].team != null ? slots[3].team : defaultTeam4, 42);
        }

        placeWinner(entries, groups.get(4).getStandings(),
                slots[1].team != null ? slots[1].team : defaultTeam3, 50);

        placeWinner(entries, groups.get(3).getStandings(),
                slots[2].team != null ? slots[2].team : defaultTeam2, 46);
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
     * Writes team into the first standing whose slot equals position and into every match whose
     * home or away source equals it, with home taking precedence per match; a null team changes
     * nothing.
     */
    private void placeWinner(List<MatchEntry> entries,
                             List<Standing> standings,
                             Team team,
                             int position) {
        if (team == null) return;
        for (Standing standing : standings) {
            if (standing.getSlot() == position) {
                standing.setTeam(team);
                break;
            }
        }

        for (MatchEntry entry : entries) {
            if (entry.getMatch().getHomeSource() == position)
            {
                entry.getMatch().setHomeTeam(team);
                continue;
            }
            if (entry.getMatch().getAwaySource() == position) {
                entry.getMatch().setAwayTeam(team);
            }
        }
    }
}
