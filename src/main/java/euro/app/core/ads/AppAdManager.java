/*
 * Inserts banner ads into a page's match list and adds a banner to the root view's ad holder.
 * attachTo finds the list by the tag "MatchListView" plus the page index. It remembers each page
 * it has filled, so attaching the same page again adds nothing. Where ads go depends on the unit
 * id, limit, interval and offset, so those setters must run before attachTo.
 */
package euro.app.core.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mideto.eurocopa.R;
import com.mideto.tables.advertising.AdConfig;
import com.mideto.tables.advertising.AdManager;
import com.mideto.tables.ads.view.TemplateView;
import com.mideto.tables.controllers.CompetitionManager;
import com.mideto.tables.paging.Page;

import java.util.HashSet;
import java.util.Set;

import euro.app.core.styles.StyleProvider;

/**
 * Puts ad views into the pages' match lists, once a page, and a banner under the pager.
 */
public class AppAdManager implements AdManager {

    private final Context context;
    private final Set<Page> attached = new HashSet<>();
    private String adUnitId;
    private int adLimit;
    private int adInterval;
    private int adOffset;

    public AppAdManager(Context context, AdConfig adConfig, CompetitionManager competitionManager,
                        StyleProvider styleProvider, boolean personalized) {
        this.context = context;
    }

    /**
     * An ad before the match list's item at the offset, then before every interval-th item after
     * it, at most the limit, and nothing more on a page that has its ads.
     */
    @Override
    public void attachTo(Page page) {
        ViewGroup list = page.getView().findViewWithTag("MatchListView" + page.getIndex());
        // A page is recorded only after its list is found, so a page whose list was missing can be
        // tried again later.
        if (list == null || !attached.add(page)) {
            return;
        }
        int count = list.getChildCount();
        for (int position = adOffset, placed = 0; position < count && placed < adLimit;
             position += adInterval, placed++) {
            TemplateView template = new TemplateView(context);
            template.addView(newAdView(adUnitId));
            // Each earlier insertion shifts the later items by one, which is why placed is added.
            // Example: offset 2, interval 3, limit 2 and 8 items put ads at indexes 2 and 6, just
            // before original items 2 and 5.
            list.addView(template, position + placed);
        }
    }

    public void loadBanner(View rootView, String unitId) {
        ((ViewGroup) rootView.findViewById(R.id.adHolder)).addView(newAdView(unitId));
    }

    private AdView newAdView(String unitId) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        // Each ad view starts loading as soon as it is created.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    @Override
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setAdLimit(int adLimit) {
        this.adLimit = adLimit;
    }

    @Override
    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    @Override
    public void setAdOffset(int adOffset) {
        this.adOffset = adOffset;
    }
}
