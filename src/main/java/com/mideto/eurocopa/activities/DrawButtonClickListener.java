/*
 * Click handler for the draw button: it runs a draw on the fragment's controller, collapses the
 * floating menu, then refreshes the tables so the new results show.
 */
package com.mideto.eurocopa.activities;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

class DrawButtonClickListener implements View.OnClickListener {
    final DrawFragment fragment;

    DrawButtonClickListener(final DrawFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
	fragment.drawController.performDraw();
	((FloatingActionsMenu) fragment.drawMenu)
		.collapse();
	fragment.refreshTables();
    }
}
