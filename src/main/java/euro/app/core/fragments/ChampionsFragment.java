/*
 * Builds a DrawFragment over the shared database each time the view is created and returns its
 * root view. When the view is destroyed it releases that DrawFragment and clears the field, so the
 * next view gets a new one.
 */
package euro.app.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mideto.eurocopa.activities.DrawFragment;
import com.mideto.tables.database.DatabaseManager;

/**
 * Shows the knockout stage: the root view of a DrawFragment on the open database.
 */
public class ChampionsFragment extends Fragment {

    private DrawFragment drawFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawFragment = new DrawFragment(getContext(), container, savedInstanceState,
                DatabaseManager.getInstance().getDatabase());
        return drawFragment.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        drawFragment.release();
        drawFragment = null;
    }
}
