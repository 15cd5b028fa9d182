/*
 * Extends the library's draw controller with a listener that can be set at any time. It also
 * stores the page tracker in a field declared by the base class.
 */
package euro.app.core.draw;

import android.content.Context;

import com.mideto.tables.data.Table;
import com.mideto.tables.paging.PageTracker;
import com.mideto.tables.stage.StageSet;
import com.mideto.tables.view.match.MatchView;

/**
 * The app's draw controller: tells a listener about each winner the user picks.
 */
public class DrawController extends com.mideto.tables.control.DrawController {

    public interface OnMatchSelectedListener {
        void onMatchSelected(MatchView matchView);
    }

    private OnMatchSelectedListener onMatchSelectedListener;

    public DrawController(Context context, Table table, StageSet stageSet, PageTracker pageTracker) {
        super(context, table, stageSet);
        // pageTracker is not declared here; it belongs to the base class.
        this.pageTracker = pageTracker;
    }

    public void setOnMatchSelectedListener(OnMatchSelectedListener listener) {
        this.onMatchSelectedListener = listener;
    }

    @Override
    protected void onMatchSelected(MatchView matchView) {
        // When no listener is set, the selection is ignored.
        if (onMatchSelectedListener != null) {
            onMatchSelectedListener.onMatchSelected(matchView);
        }
    }
}
