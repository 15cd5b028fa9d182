/*
 * Checks where AppAdManager inserts TemplateView ads into a page's MatchListView, and that
 * attaching twice does not add them again.
 */
package euro.app.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.mideto.tables.ads.view.TemplateView;
import com.mideto.tables.paging.Page;
import com.mideto.tables.view.match.MatchListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppAdManagerTest {

    @Test
    public void placesAdsAtOffsetThenEveryIntervalUpToTheLimitOnce() {
        Context context = RuntimeEnvironment.getApplication();
        MatchListView list = new MatchListView(context);
        list.setTag("MatchListView2");
        for (int i = 0; i < 12; i++) {
            list.addView(new View(context));
        }
        Page page = new Page(2, null, list, null);
        AppAdManager manager = new AppAdManager(context, new AppAdConfig(), null, null, false);
        // With offset 3, interval 4 and limit 2 over twelve rows, the first ad goes to index 3.
        // Four rows then follow at 4 to 7, so the second ad lands at 8, and the limit stops a
        // third.
        manager.setAdOffset(3);
        manager.setAdInterval(4);
        manager.setAdLimit(2);
        manager.attachTo(page);
        // The second attachTo adds nothing: 12 rows plus 2 ads give the 14 children asserted.
        manager.attachTo(page);

        assertEquals(14, list.getChildCount());
        assertTrue(list.getChildAt(3) instanceof TemplateView);
        assertTrue(list.getChildAt(8) instanceof TemplateView);
    }
}
