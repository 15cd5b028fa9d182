/*
 * Reads rounds, teams, groups, standings and matches into memory when constructed, linking each
 * match to its round, group and teams. The reads must run in this order. Standings look up loaded
 * teams, and matches look up groups and may fall back to a team held in a standing's slot. Each
 * match is wrapped in a PathEntry. The entries serve lookups by round and by path, and saving
 * writes their matches back through MatchRepository in one transaction.
 */
package euro.app.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mideto.tables.controllers.CompetitionManager;
import com.mideto.tables.data.Store;
import com.mideto.tables.data.Table;
import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.database.repository.MatchRepository;
import com.mideto.tables.model.Entity;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.PathEntry;
import com.mideto.tables.model.RoundMatch;
import com.mideto.tables.model.Standing;
import com.mideto.tables.model.TableInfo;
import com.mideto.tables.model.Team;
import com.mideto.tables.util.EntityFinder;
import com.mideto.tables.util.GroupFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tournament of the open database. It is loaded once, so every caller works on the same
 * objects, one Team per team id, and saving writes those objects back.
 */
public class TournamentDataSource implements Table {

    private final SQLiteDatabase database;
    private final MatchRepository matchRepository;
    private final Store store = new Store();
    private final List<Group> groups = new ArrayList<>();
    private final List<PathEntry> entries = new ArrayList<>();

    public TournamentDataSource(Context context, CompetitionManager competitionManager) {
        database = DatabaseManager.getInstance().getDatabase();
        matchRepository = new MatchRepository(database);
        load();
    }

    private void load() {
        List<Entity> rounds = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT id, name FROM round", null);
        while (c.moveToNext()) {
            rounds.add(named(new TableInfo(), c));
        }
        c.close();
        // Ordering by slot makes the store's team list follow the slot order.
        c = database.rawQuery("SELECT id, name FROM team ORDER BY slot", null);
        while (c.moveToNext()) {
            store.getTeams().add(named(new Team(), c));
        }
        c.close();
        c = database.rawQuery("SELECT id, name FROM team_group ORDER BY id", null);
        while (c.moveToNext()) {
            groups.add(named(new Group(), c));
        }
        c.close();
        // Sorting by position puts each group's standings list in table order.
        c = database.rawQuery("SELECT group_id, slot, position, team_id FROM standing ORDER BY group_id, position", null);
        while (c.moveToNext()) {
            Standing standing = new Standing();
            standing.setSlot(c.getInt(1));
            standing.setPosition(c.getInt(2));
            standing.setTeam(team(c.getLong(3)));
            GroupFinder.findById(c.getLong(0), groups).getStandings().add(standing);
        }
        c.close();
        c = database.rawQuery("SELECT id, round_id, group_id, slot_number, home_source, away_source, home_team,"
                + " away_team, stadium, stage, half_home, half_away, home_score, away_score, extra_home,"
                + " extra_away, home_penalty, away_penalty, winner FROM matches ORDER BY id", null);
        while (c.moveToNext()) {
            RoundMatch match = new RoundMatch();
            match.setId(c.getLong(0));
            // The path id equals the match id, so getEntry finds an entry by its match id.
            match.setPathId(c.getLong(0));
            match.setCompetition(store.getTournament());
            match.setRound((TableInfo) EntityFinder.findById(c.getLong(1), rounds));
            match.setGroup(GroupFinder.findById(c.getLong(2), groups));
            match.setSlotNumber(c.getInt(3));
            match.setHomeSource(c.getInt(4));
            match.setAwaySource(c.getInt(5));
            // When the team id matches no team, the team is taken from the standing whose slot
            // equals the match's source value.
            match.setHomeTeam(team(c.getLong(6), match.getHomeSource()));
            match.setAwayTeam(team(c.getLong(7), match.getAwaySource()));
            match.setStadiumCode(c.getInt(8));
            match.setCompetitionStageCode(c.getInt(9));
            match.getHalfTime().setHomeScore(c.getInt(10));
            match.getHalfTime().setAwayScore(c.getInt(11));
            match.setHomeScore(c.getInt(12));
            match.setAwayScore(c.getInt(13));
            match.setExtraTimeHomeScore(c.getInt(14));
            match.setExtraTimeAwayScore(c.getInt(15));
            // Extra time is marked as played when the extra-time home score is 0 or more.
            match.setHasExtraTime(c.getInt(14) >= 0);
            match.setHomePenaltyScore(c.getInt(16));
            match.setAwayPenaltyScore(c.getInt(17));
            match.setWinner(team(c.getLong(18)));
            entries.add(new PathEntry(match));
        }
        c.close();
        store.getTournament().setFirstRound((TableInfo) EntityFinder.findById(16, rounds));
    }

    /**
     * Fills the id and name from the first two cursor columns, so every query that uses it must
     * select id and name in that order.
     */
    private static <T extends Entity> T named(T entity, Cursor c) {
        entity.setId(c.getLong(0));
        entity.setName(c.getString(1));
        return entity;
    }

    @SuppressWarnings("unchecked")
    private Team team(long id) {
        // The double cast lets the team list be searched by the generic entity finder.
        return (Team) EntityFinder.findById(id, (List<Entity>) (List<?>) store.getTeams());
    }

    /**
     * The team of the id or, when there is none, the team that holds the draw slot.
     */
    private Team team(long id, int slot) {
        Team team = team(id);
        if (team != null) {
            return team;
        }
        // Groups are read in id order and their standings in position order, so the first standing
        // found with the slot wins; the method returns null when no standing has that slot.
        for (Group group : groups) {
            for (Standing standing : group.getStandings()) {
                if (standing.getSlot() == slot) {
                    return standing.getTeam();
                }
            }
        }
        return null;
    }

    @Override
    public Store getStore() {
        return store;
    }

    @Override
    public List<MatchEntry> getAllEntries() {
        // Callers get a read-only view here, while getEntries() further down returns the list
        // itself.
        return Collections.unmodifiableList(entries);
    }

    @Override
    public List<Group> getGroups() {
        return groups;
    }

    @Override
    public MatchEntry[] getEntries(long roundId) {
        // Keeps the matches of one round, in match id order.
        List<MatchEntry> round = new ArrayList<>();
        for (PathEntry entry : entries) {
            if (entry.getMatch().getRound().getId() == roundId) {
                round.add(entry);
            }
        }
        return round.toArray(new MatchEntry[0]);
    }

    @Override
    public void updateEntries(MatchEntry[] entries) {
        // If any update throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every update, so a save applies fully or not at all.
        database.beginTransaction();
        try {
            for (MatchEntry entry : entries) {
                matchRepository.update(entry.getMatch());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<Team> getTeams() {
        return store.getTeams();
    }

    public List<PathEntry> getEntries() {
        return entries;
    }

    @SuppressWarnings("unchecked")
    public PathEntry getEntry(long pathId) {
        return (PathEntry) EntityFinder.findById(pathId, (List<Entity>) (List<?>) entries);
    }

    public void saveEntries(List<PathEntry> paths) {
        updateEntries(paths.toArray(new MatchEntry[0]));
    }
}
