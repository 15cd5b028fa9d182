/*
 * Robolectric tests of TableActivity over a freshly set database helper. They cover the play-off
 * page layout with its ad, the draw button, and picking a winner by tapping a match and then
 * resetting picks through the dialog. Pages are found by the tag MatchListView plus the page
 * index, and match rows are read as children of those lists. setUp idles the main looper after
 * setup, so work posted during creation has run before each test.
 */
package com.mideto.eurocopa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mideto.eurocopa.R;
import com.mideto.tables.ads.view.TemplateView;
import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.view.match.MatchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import euro.app.core.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {

    private Activity activity;

    @Before
    public void setUp() {
        DatabaseManager.setOpenHelper(new DatabaseHelper(RuntimeEnvironment.getApplication(), "database", 1));
        activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewWithTag returns null when no view carries the tag.
     */
    private ViewGroup list(int page) {
        return activity.getWindow().getDecorView().findViewWithTag("MatchListView" + page);
    }

    private MatchView match(int page, int index) {
        return (MatchView) list(page).getChildAt(index);
    }

    /**
     * Idles the main looper after switching, so the page's pending work runs before any assertion.
     */
    private void showPage(int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playOffPageShowsFourColouredPathsAroundTheAd() {
        ViewGroup list = list(0);
        // Page 0 holds four path blocks and one ad. The ad sits at index 3, after paths A to C, so
        // path D follows it.
        assertEquals(5, list.getChildCount());
        assertTrue(list.getChildAt(3) instanceof TemplateView);
        int[] colors = {R.color.pathColor1, R.color.pathColor2, R.color.pathColor3, R.color.pathColor4};
        int path = 0;
        // path counts only non-ad children, so letters and colours stay in path order across the
        // ad.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!(list.getChildAt(i) instanceof TemplateView)) {
                ViewGroup block = (ViewGroup) list.getChildAt(i);
                assertEquals("Path " + "ABCD".charAt(path), ((TextView) block.getChildAt(0)).getText().toString());
                assertEquals(activity.getColor(colors[path++]), ((ColorDrawable) block.getBackground()).getColor());
                // Each block holds its title TextView and three more children.
                assertEquals(4, block.getChildCount());
            }
        }
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adHolder)).getChildCount());
    }

    @Test
    public void drawButtonFillsRoundOf16AndCollapsesTheMenu() {
        FloatingActionsMenu menu = activity.findViewById(R.id.buttonDraw);
        // The menu is expanded first so that the click can be shown to collapse it.
        menu.expand();
        assertNull(match(1, 0).getMatch().getHomeTeam());
        activity.findViewById(R.id.btnMakeDraw).performClick();
        assertFalse(menu.isExpanded());
        assertNotNull(match(1, 0).getMatch().getHomeTeam());
        assertNotNull(match(1, 0).getMatch().getAwayTeam());
    }

    @Test
    public void pickedWinnersFillTheNextRoundAndTheDialogResetsThem() {
        activity.findViewById(R.id.btnMakeDraw).performClick();
        showPage(1);
        View page = list(1);
        // Drawing the page once into an off-screen bitmap makes the drawing code run before the
        // highlight is read.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        MatchView first = match(1, 4);
        assertTrue(first.getMainMatchFigure().getHighlight().isActive());
        // The touch point of 20 by 40 dp is scaled by density into pixels; a DOWN and an UP there
        // make one tap that picks the home team.
        float density = activity.getResources().getDisplayMetrics().density;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            first.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 * density, 40 * density, 0));
        }
        assertSame(first.getMatch().getHomeTeam(), first.getMatch().getWinner());
        assertFalse(first.getMainMatchFigure().getHighlight().isActive());

        showPage(2);
        // The pick reaches page 2, where it becomes the home team of the list's third child.
        assertSame(first.getMatch().getWinner(), match(2, 2).getMatch().getHomeTeam());

        // The dialog lists one entry, and its positive button resets the picks, clearing both the
        // winner and the team it had placed in the next round once the looper idles.
        activity.findViewById(R.id.btnDrawDialog).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.getMatch().getWinner());
        assertNull(match(2, 2).getMatch().getHomeTeam());
    }
}
