/*
 * Shows an AlertDialog whose items read "round · match id: winner" for each given match.
 * setDrawData must be called before show, and every match passed in needs a winner. The reset
 * button calls the listener, so it must be set before the user taps.
 */
package euro.app.core.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.mideto.eurocopa.R;
import com.mideto.tables.draw.DrawEvents;
import com.mideto.tables.model.RoundMatch;

import java.util.List;

/**
 * Lists the winners picked in the draw, with an action that resets the draw and one that closes.
 */
public class DrawDialog {

    private final Context context;
    private List<RoundMatch> drawData;
    private DrawEvents.Listener listener;

    public DrawDialog(Context context) {
        this.context = context;
    }

    public void setDrawData(List<RoundMatch> drawData) {
        this.drawData = drawData;
    }

    public void setListener(DrawEvents.Listener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] picks = new String[drawData.size()];
        for (int i = 0; i < picks.length; i++) {
            RoundMatch match = drawData.get(i);
            picks[i] = match.getRound().getName() + " · " + match.getId() + ": " + match.getWinner().getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.draw_dialog)
                .setItems(picks, null)
                .setPositiveButton(R.string.reset_draw, (dialog, which) -> listener.resetDraw())
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
