package com.mideto.tables.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mideto.tables.R;
import com.mideto.tables.data.Store;
import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.Outcome;
import com.mideto.tables.model.RoundMatch;
import com.mideto.tables.model.Standing;
import com.mideto.tables.model.Team;
import com.mideto.tables.paging.Page;
import com.mideto.tables.paging.PageManager;
import com.mideto.tables.paging.PageTracker;
import com.mideto.tables.stage.StageSet;
import com.mideto.tables.stats.Statistics;
import com.mideto.tables.util.MatchFilter;
import com.mideto.tables.view.match.MatchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The rules a draw rests on: who wins a match, how a group is ordered, and the draw of every stage;
 * it also takes the winners the user picks on the pages.
 */
public class DrawController {

    /**
     * Better places first: more points, then a better goal difference, then more goals scored.
     */
    private static final Comparator<Standing> ORDER = Comparator
            .comparingInt((Standing s) -> -s.getTeam().getStatistics().points)
            .thenComparingInt(s -> -s.getTeam().getStatistics().getGoalDifference())
            .thenComparingInt(s -> -s.getTeam().getStatistics().goalsFor);

    protected final Context context;
    protected final Table table;
    protected final StageSet stageSet;
    /**
     * Must be set before the draw menu is clicked, because the menu's listener reads it at click
     * time.
     */
    protected PageTracker pageTracker;
    protected PageManager pageManager;
    protected Page currentPage;
    protected int viewMode;
    protected boolean editable;

    public DrawController(Context context, Table table, StageSet stageSet) {
        this.context = context;
        this.table = table;
        this.stageSet = stageSet;
    }

    public Table getTable() {
        return table;
    }

    public Store getSession() {
        return table.getStore();
    }

    /**
     * 1 when the home team goes through, 2 the away team, 0 while undecided: a picked winner comes
     * first, then the score (after extra time when there was some), then the penalties.
     */
    public int getWinner(Match match) {
        // A picked winner decides before any score. It is matched by reference, so it must be the
        // same Team object as home or away.
        if (match.getWinner() != null && match.getWinner() == match.getHomeTeam()) {
            return 1;
        }
        if (match.getWinner() != null && match.getWinner() == match.getAwayTeam()) {
            return 2;
        }
        // With extra time, the full time score is not read at all.
        int home = match.hasExtraTime() ? match.getExtraTimeHomeScore() : match.getHomeScore();
        int away = match.hasExtraTime() ? match.getExtraTimeAwayScore() : match.getAwayScore();
        // -1 marks not played, so either side unplayed leaves the match undecided.
        if (home < 0 || away < 0) {
            return 0;
        }
        // Level scores fall to penalties: 1-1 and then 4-3 on penalties gives 1. Unplayed
        // penalties, both -1, give 0.
        if (home == away) {
            home = match.getHomePenaltyScore();
            away = match.getAwayPenaltyScore();
        }
        return home > away ? 1 : away > home ? 2 : 0;
    }

    public Team getTeam(Match match, int player) {
        // Any player other than 1 or 2 gives null.
        return player == 1 ? match.getHomeTeam() : player == 2 ? match.getAwayTeam() : null;
    }

    /**
     * Counts the group's played matches into its teams' statistics, puts its standings in place
     * order and gives each place its position code back.
     */
    public void updateGroup(Group group, List<MatchEntry> entries) {
        List<Match> matches = new ArrayList<>();
        for (MatchEntry entry : entries) {
            // Only group matches count; entries without a group are skipped.
            if (entry.getMatch().getGroup() != null) {
                matches.add(entry.getMatch());
            }
        }
        Standing[] places = group.getStandings().toArray(new Standing[0]);
        int[] positions = new int[places.length];
        for (int i = 0; i < places.length; i++) {
            positions[i] = places[i].getPosition();
            // Statistics are reset before counting, so a recount never adds a match twice.
            Statistics.reset(places[i].getTeam().getStatistics());
        }
        for (Match match : MatchFilter.filterByGroup(group, matches)) {
            // A match is counted only when both full time scores are played.
            if (match.getHomeScore() >= 0 && match.getAwayScore() >= 0) {
                // Statistics go to the match's Team objects, so they reach the standings only when
                // those are the same objects.
                match.getHomeTeam().getStatistics().add(match.getHomeScore(), match.getAwayScore());
                match.getAwayTeam().getStatistics().add(match.getAwayScore(), match.getHomeScore());
            }
        }
        // Position codes stay with places, not teams: codes 3, 1, 2 are dealt back as 1, 2, 3 to
        // the newly sorted teams.
        Arrays.sort(positions);
        sortStandings(places);
        group.getStandings().clear();
        for (int i = 0; i < places.length; i++) {
            places[i].setPosition(positions[i]);
            group.getStandings().add(places[i]);
        }
    }

    public void sortStandings(Standing[] standings) {
        // Arrays.sort on objects is stable, so teams level on all three keys keep their order.
        Arrays.sort(standings, ORDER);
    }

    /**
     * Swaps two places that are level on points, goal difference and goals when the lower one has
     * won more matches.
     */
    public void orderPair(Standing[] standings, int i, int j) {
        // Only places that are fully level are swapped, since ORDER alone cannot tell them apart.
        if (ORDER.compare(standings[i], standings[j]) == 0
                && standings[j].getTeam().getStatistics().won > standings[i].getTeam().getStatistics().won) {
            Standing standing = standings[i];
            standings[i] = standings[j];
            standings[j] = standing;
        }
    }

    /**
     * Draws every stage in order and saves the result.
     */
    public void performDraw() {
        // Stages run in the order getRounds gives, so later stages see earlier results.
        for (DrawStage stage : stageSet.getRounds()) {
            stage.draw(this);
        }
        // All entries are saved once, after every stage has drawn.
        table.updateEntries(table.getAllEntries().toArray(new MatchEntry[0]));
    }

    /**
     * The matches whose winner was picked.
     */
    public List<RoundMatch> getDrawData() {
        List<RoundMatch> picked = new ArrayList<>();
        for (MatchEntry entry : table.getAllEntries()) {
            if (entry.getMatch().getWinner() != null) {
                // Every match with a picked winner must be a RoundMatch, or this cast throws.
                picked.add((RoundMatch) entry.getMatch());
            }
        }
        return picked;
    }

    public int indexOf(RoundMatch match) {
        // Rebuilds the list on each call; gives -1 when the match has no picked winner.
        return getDrawData().indexOf(match);
    }

    /**
     * The third-placed teams of the groups, best first, in the order the round of 16 takes them.
     */
    public List<Standing> calculateRows(List<Group> groups) {
        Standing[] thirds = new Standing[groups.size()];
        for (int i = 0; i < thirds.length; i++) {
            // Unfinished groups are recounted first, so their third place reflects the current
            // scores.
            if (!groups.get(i).isFinished()) {
                updateGroup(groups.get(i), table.getAllEntries());
            }
            // Index 2 is third place because standings are kept in place order; a group with fewer
            // than three standings throws.
            thirds[i] = groups.get(i).getStandings().get(2);
        }
        sortStandings(thirds);
        // Every pair is checked after the sort, so teams level on all keys end up ordered by wins.
        for (int i = 0; i < thirds.length; i++) {
            for (int j = i + 1; j < thirds.length; j++) {
                orderPair(thirds, i, j);
            }
        }
        return Arrays.asList(thirds);
    }

    /**
     * Lets the page's match views take picks through this controller and redraw, and opens the
     * draw dialog from the menu.
     */
    public void bindPage(Page page, int viewMode, View drawMenu) {
        this.viewMode = viewMode;
        // Binds every MatchView in the page's whole view tree.
        bind(page.getView());
        drawMenu.findViewById(R.id.btnDrawDialog)
                .setOnClickListener(v -> pageTracker.getListener().showDrawDialog());
    }

    private void bind(View view) {
        // The children of a MatchView are not searched.
        if (view instanceof MatchView) {
            ((MatchView) view).setController(this);
            view.invalidate();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Picks the home (1) or away (2) team of the view's match as its winner and saves it.
     */
    public void selectWinner(MatchView matchView, int player) {
        Match match = matchView.getMatch();
        Team team = getTeam(match, player);
        // The pick is ignored when the page is not editable or player is neither 1 nor 2.
        if (!editable || team == null) {
            return;
        }
        match.setWinner(team);
        match.setOutcome(player == 1 ? Outcome.HOME : Outcome.AWAY);
        // Saves only this match's entry.
        table.updateEntries(new MatchEntry[]{new MatchEntry(match)});
        matchView.invalidate();
        // Runs after saving and redrawing, so overrides see the stored pick.
        onMatchSelected(matchView);
    }

    /**
     * Does nothing here; subclasses react to a pick.
     */
    protected void onMatchSelected(MatchView matchView) {
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setPageManager(PageManager pageManager) {
        this.pageManager = pageManager;
    }

    public void setPageTracker(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    public void setCurrentPage(Page currentPage) {
        this.currentPage = currentPage;
    }
}
