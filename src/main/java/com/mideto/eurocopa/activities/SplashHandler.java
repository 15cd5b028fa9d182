/*
 * Handler for the splash screen: a completion or an error message from the update thread opens the
 * table screen, and any other message code is ignored.
 */
package com.mideto.eurocopa.activities;

import android.os.Handler;
import android.os.Message;

import com.mideto.tables.update.MatchUpdateThread;

class SplashHandler extends Handler {
    final SplashScreenActivity activity;

    SplashHandler(final SplashScreenActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
	switch (msg.what) {
	// Both outcomes lead to the same screen, so a failed update still lets the app continue.
	case MatchUpdateThread.COMPLETED_UPDATED:
	case MatchUpdateThread.ERROR_UPDATED:
	    activity.openTableActivity();
	    break;
	}
    }
}
