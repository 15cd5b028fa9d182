/*
 * Builds one pager page per round from that round's entries. Each page is a scroll view holding a
 * vertical column, optionally a table view, then a match list with one MatchView per entry. For
 * the tournament's first round, matches go into the competition's registered list in blocks of
 * three; otherwise they go into a fresh list one after another. The registered list comes from the
 * CompetitionManager, so a config must be selected and its competition registered before that page
 * is built.
 */
package com.mideto.tables.paging;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mideto.tables.controllers.CompetitionManager;
import com.mideto.tables.data.Table;
import com.mideto.tables.model.MatchEntry;
import com.mideto.tables.model.TableInfo;
import com.mideto.tables.view.match.MatchListView;
import com.mideto.tables.view.match.MatchView;
import com.mideto.tables.view.table.TableView;

/**
 * Builds the page of a round. The tournament's first round is shown in the competition's own
 * match list, in path blocks of three matches under a header; the round of 16 also gets the
 * table of the third-placed teams.
 */
public class PageFactory {

    private final Context context;
    private final CompetitionManager competitionManager;

    public PageFactory(Context context, CompetitionManager competitionManager) {
        this.context = context;
        this.competitionManager = competitionManager;
    }

    public Page create(int index, Table table, long roundId) {
        MatchEntry[] entries = table.getEntries(roundId);
        // The round is taken from the first entry, so a round with no entries throws here.
        TableInfo round = entries[0].getMatch().getRound();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Round id 12 is the round of 16 in PageManager's order. Only that page receives the
        // groups, and so a table.
        Page page = new Page(index, round, new ScrollView(context), roundId == 12 ? table.getGroups() : null);
        ((ScrollView) page.getView()).addView(content);
        if (page.getTableData() != null) {
            TableView tableView = new TableView(context);
            // Tags carry the page index; for example, the second page's views are tagged
            // TableView1 and MatchListView1.
            tableView.setTag("TableView" + index);
            content.addView(tableView);
        }
        // This is an identity comparison: the round must be the very instance the tournament
        // holds, not just one with an equal id.
        boolean paths = round == table.getStore().getTournament().getFirstRound();
        MatchListView list = paths ? competitionManager.getViewRegistry().getMatchListViews()
                .get((int) competitionManager.getSelectedConfig().getCompetitionId()) : new MatchListView(context);
        list.setTag("MatchListView" + index);
        LinearLayout path = null;
        for (int i = 0; i < entries.length; i++) {
            // A new block starts at entries 0, 3, 6 and so on, each headed by an empty TextView.
            // Seven entries give blocks of 3, 3 and 1.
            if (paths && i % 3 == 0) {
                path = new LinearLayout(context);
                path.setOrientation(LinearLayout.VERTICAL);
                path.addView(new TextView(context));
                list.addView(path);
            }
            (paths ? path : list).addView(new MatchView(context, entries[i].getMatch()));
        }
        content.addView(list);
        return page;
    }
}
