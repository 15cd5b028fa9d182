/*
 * Forwards each match selection reported by the draw controller to the fragment's
 * onMatchItemClick, which restyles the current match list unless the match has no round.
 */
package com.mideto.eurocopa.activities;

import com.mideto.tables.view.match.MatchView;

import euro.app.core.draw.DrawController;

class MatchSelectionListener implements DrawController.OnMatchSelectedListener {
    final DrawFragment fragment;

    MatchSelectionListener(final DrawFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public void onMatchSelected(final MatchView matchView) {
	fragment.onMatchItemClick(matchView);
    }
}
