/*
 * Abstract base holding what a table screen works with: the context, its resources, a database
 * handle and its own CompetitionManager, all set in the constructor. It also holds draw, paging,
 * styling and view fields that are assigned elsewhere. Only release and two small view helpers act
 * on that state here. release tears down every draw stage and then drops the draw controller; it
 * needs rounds to be set first.
 */
package com.mideto.tables.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;

import com.mideto.tables.adapters.TablePagerAdapter;
import com.mideto.tables.advertising.AdManager;
import com.mideto.tables.control.DrawController;
import com.mideto.tables.draw.DrawStage;
import com.mideto.tables.model.Standing;
import com.mideto.tables.paging.PageManager;
import com.mideto.tables.paging.PageTracker;
import com.mideto.tables.stage.StageSet;
import com.mideto.tables.view.match.MatchListView;
import com.mideto.tables.view.match.MatchView;
import com.mideto.tables.view.table.TableView;

import java.util.List;

import euro.app.core.data.TournamentDataSource;
import euro.app.core.dialogs.DrawDialog;
import euro.app.core.styles.StyleProvider;

/**
 * Base of a table screen: what it shows, the controller of its draw and the views it fills.
 */
public abstract class TableController {

    protected final Context context;
    protected final Resources resources;
    protected final SQLiteDatabase db;
    protected final CompetitionManager competitionManager;

    protected int competitionId;
    protected int stageId;
    protected int typeId;
    protected int viewMode;
    protected boolean drawEnabled;

    public View rootView;
    public View drawMenu;
    public DrawController drawController;
    /**
     * Public so that TablePagerAdapter can read the page count, views and titles straight from it.
     */
    public PageManager pageManager;

    protected TournamentDataSource dataSource;
    protected CompetitionManager.ViewRegistry viewRegistry;
    protected SparseArray<MatchListView> matchListViews;
    protected MatchListView defaultMatchListView;
    protected MatchListView currentMatchListView;
    protected StyleProvider styleProvider;
    protected StageSet rounds;
    protected AdManager adManager;
    protected TablePagerAdapter tableAdapter;
    protected PageTracker pageTracker;
    protected DrawDialog drawDialog;

    public TableController(Context context, SQLiteDatabase db) {
        this.context = context;
        this.resources = context.getResources();
        this.db = db;
        // Each controller gets its own CompetitionManager, so registered match lists and the
        // selected config belong to this screen.
        this.competitionManager = new CompetitionManager(context);
    }

    public void release() {
        // rounds must be assigned before release, or this loop throws NullPointerException. Stages
        // are destroyed in StageSet order, before the controller reference is dropped.
        for (DrawStage stage : rounds.getRounds()) {
            stage.destroy();
        }
        // Only this reference is cleared. The pager adapter's controller reference is cleared
        // separately by its own destroy.
        drawController = null;
    }

    protected void fillTable(TableView table, List<Standing> rows) {
        table.setTableRows(rows);
    }

    protected void applyMatchStyle(MatchView matchView) {
        // styleProvider must be assigned before any match view is styled.
        matchView.setTypeface(styleProvider.getTypeface());
    }
}
