/*
 * Keeps the competition config a screen has selected, and one MatchListView for each registered
 * competition, built when it is registered. PageFactory looks that list up by the selected
 * config's id. A competition must therefore be registered and selected before its first-round page
 * is built.
 */
package com.mideto.tables.controllers;

import android.content.Context;
import android.util.SparseArray;

import com.mideto.tables.model.CompetitionConfig;
import com.mideto.tables.view.match.MatchListView;

/**
 * Knows the competition a screen shows and keeps each registered competition's match list.
 */
public class CompetitionManager {

    private final Context context;

    private final ViewRegistry viewRegistry = new ViewRegistry();

    private CompetitionConfig selectedConfig;

    public CompetitionManager(Context context) {
        this.context = context;
    }

    public void registerConfig(CompetitionConfig config) {
        // The SparseArray is keyed by the id cast to int. Registering the same id again replaces
        // the earlier list with a new, empty one.
        viewRegistry.matchListViews.put((int) config.getCompetitionId(), new MatchListView(context));
    }

    public void selectConfig(CompetitionConfig config) {
        this.selectedConfig = config;
    }

    public CompetitionConfig getSelectedConfig() {
        return selectedConfig;
    }

    public ViewRegistry getViewRegistry() {
        return viewRegistry;
    }

    public static class ViewRegistry {

        /**
         * PageFactory reaches this map through getViewRegistry.
         */
        private final SparseArray<MatchListView> matchListViews = new SparseArray<>();

        /**
         * The match lists by competition id.
         */
        public SparseArray<MatchListView> getMatchListViews() {
            return matchListViews;
        }
    }
}
