/*
 * Builds and drives a paged draw screen for one competition stage. The constructor wires a data
 * source, a round set, a draw controller, a page manager, an ad manager and a view pager with
 * tabs, then refreshes once. refreshTables is the central step, run after construction, after each
 * draw and after a reset: it takes the page under the tracker, updates rounds up to that page's
 * table, fills the table view and restyles its match list. decorateTable pads and colours path
 * blocks and refreshes each match's arrow, style and highlight. Listener classes in this package
 * call back into onMatchItemClick and refreshTables.
 */
package com.mideto.eurocopa.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.eurocopa.R;
import com.mideto.tables.adapters.TablePagerAdapter;
import com.mideto.tables.ads.view.TemplateView;
import com.mideto.tables.advertising.AdConfig;
import com.mideto.tables.controllers.TableController;
import com.mideto.tables.database.exceptions.DatabaseException;
import com.mideto.tables.draw.DrawEvents;
import com.mideto.tables.model.CompetitionConfig;
import com.mideto.tables.model.PathEntry;
import com.mideto.tables.model.RoundMatch;
import com.mideto.tables.model.TableInfo;
import com.mideto.tables.model.Team;
import com.mideto.tables.paging.Page;
import com.mideto.tables.paging.PageFactory;
import com.mideto.tables.paging.PageManager;
import com.mideto.tables.paging.PageTracker;
import com.mideto.tables.stats.Statistics;
import com.mideto.tables.styles.Style;
import com.mideto.tables.view.DynamicViewPager;
import com.mideto.tables.view.match.MatchListView;
import com.mideto.tables.view.match.MatchView;
import com.mideto.tables.view.table.PagerSlidingTabStrip;
import com.mideto.tables.view.table.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;

import euro.app.core.ads.AppAdConfig;
import euro.app.core.ads.AppAdManager;
import euro.app.core.data.TournamentDataSource;
import euro.app.core.dialogs.DrawDialog;
import euro.app.core.draw.DrawController;
import app.bracket.RoundSet;
import euro.app.core.styles.StyleProvider;

import java.util.List;

public class DrawFragment extends TableController implements
		DrawEvents.Listener {

	/**
	 * Set by the first refreshTables, so the first round is drawn only once per fragment.
	 */
	private boolean initialized;

	public DrawFragment(final Context context, final ViewGroup viewPager,
			final Bundle savedInstanceState, final SQLiteDatabase db) {
		super(context, db);
		// These ids feed the config registered below, and competitionId also keys the match list
		// view lookup and the round set.
		competitionId = 3;
		stageId = 2;
		typeId = 3;
		drawEnabled = true;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.pager, viewPager, false);
		drawMenu = rootView.findViewById(R.id.buttonDraw);
		final CompetitionConfig competitionData = new CompetitionConfig();
		competitionData.setCompetitionId(competitionId);
		competitionData.setStageId(stageId);
		competitionData.setTypeId(typeId);
		competitionData.setPhase(2);
		competitionManager.registerConfig(competitionData);
		competitionManager.selectConfig(competitionData);
		dataSource = new TournamentDataSource(context, competitionManager);
		viewRegistry = competitionManager.getViewRegistry();
		matchListViews = viewRegistry.getMatchListViews();
		// A DatabaseException here is only printed, and construction carries on.
		try {
			defaultMatchListView = matchListViews.get(competitionId);
			decorateTable(defaultMatchListView);
		} catch (final DatabaseException e) {
			e.printStackTrace();
		}
		styleProvider = new StyleProvider(context);
		Style style = styleProvider.getStyle("style_1");
		styleProvider.setStyle(style);
		rounds = new RoundSet(competitionId, dataSource);

		drawController = new DrawController(context, dataSource, rounds, pageTracker);
		((DrawController) drawController).setOnMatchSelectedListener(new MatchSelectionListener(this));
		drawController.setViewMode(viewMode);
		drawController.setEditable(true);
		PageFactory pageFactory = new PageFactory(context, competitionManager);
		pageManager = new PageManager(context, pageFactory, competitionManager,
				styleProvider, drawController);
		// The manager was built with the controller, and the controller gets the manager back
		// here, so each holds the other.
		drawController.setPageManager(pageManager);

		final View v = rootView.findViewById(R.id.btnMakeDraw);
		((FloatingActionButton) v).setTitle(resources.getString(R.string.getMatches));
		v.setOnClickListener(new DrawButtonClickListener(this));

		final AdConfig adConfig = new AppAdConfig();

		adConfig.setType(1);
		adManager = new AppAdManager(context, adConfig, competitionManager, styleProvider,
				false);
		adManager.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		adManager.setAdLimit(8);
		adManager.setAdInterval(4);
		adManager.setAdOffset(3);

		final DynamicViewPager pager = (DynamicViewPager) rootView
				.findViewById(R.id.pager);
		// Keeps up to seven pages on each side of the current one alive in the pager.
		pager.setOffscreenPageLimit(7);
		tableAdapter = new TablePagerAdapter(this);
		pager.setAdapter(tableAdapter);

		final PagerSlidingTabStrip pagerTabs = (PagerSlidingTabStrip) rootView
				.findViewById(R.id.pager_tabs);
		pagerTabs.setTabTypeface(styleProvider.getTypeface());
		pagerTabs.setTextSize(resources.getDimension(R.dimen.tb_pagerSlidingTabStrip));
		pagerTabs.setTextColor(resources.getColor(R.color.black));
		// With three pages or fewer, the tabs stretch to fill the strip's width.
		if (pageManager.getPageCount() <= 3) {
			pagerTabs.setShouldExpand(true);
		}
		pagerTabs.setViewPager(pager);
		pagerTabs.setIndicatorColor(resources.getColor(R.color.colorAccent));
		pagerTabs.setBackgroundColor(resources.getColor(R.color.colorPrimaryBright));

		pageTracker = new PageTracker(this);
		pager.addOnPageChangeListener(pageTracker);
		// The tracker exists only once the pager does, so the controller receives it here.
		drawController.setPageTracker(pageTracker);
		// Needs pageManager and pageTracker set above, and performs the one-time first-round draw.
		refreshTables();

		((AppAdManager) adManager).loadBanner(this.rootView, "ca-app-pub-0000000000000000/0000000002");

	}

	/**
	 * Matches without a round are ignored; otherwise the match list last found by refreshTables is
	 * restyled.
	 */
	final void onMatchItemClick(final MatchView matchView) {

		if (matchView.getMatch().getRound() == null) {
			return;
		}
		decorateTable(currentMatchListView);

	}

	/**
	 * After the base release, the adapter is destroyed if present and view references are dropped;
	 * pageTracker is cleared, so refreshTables must not run afterwards.
	 */
	@Override
	public void release() {
		super.release();

		matchListViews = null;

		pageTracker = null;

		if (tableAdapter != null) {
			tableAdapter.destroy();
		}
		
		tableAdapter = null;

		drawMenu = null;

	}

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void showDrawDialog() {
		drawDialog = new DrawDialog(context);
		drawDialog.setDrawData(
				drawController.getDrawData());
		drawDialog.setListener(this);
		drawDialog.show();
	}

	@Override
	public void refreshTables() {
		// The tracker's index picks the page and also forms the view tags looked up below, e.g.
		// index 2 finds "TableView2" and "MatchListView2".
		final int currentItem = pageTracker.getCurrentItem();
		final Page pageFrame = pageManager
				.getPage(currentItem);
		final View page = pageFrame.getView();
		pageManager.setCurrentPage(pageFrame);
		drawController.setCurrentPage(pageFrame);
		TableInfo currentTable = pageFrame.getTableInfo();
		// Tables 12 to 15 update every round from 12 up to their own id, earlier rounds first;
		// e.g. table 14 updates rounds 12, 13 and 14. Any other id updates no round.
		if (currentTable != null) {
			if (currentTable.getId() == 12L) {
				rounds.getRound(12L).update(drawController, null);
			}
			if (currentTable.getId() == 13L) {
				rounds.getRound(12L).update(drawController, null);
				rounds.getRound(13L).update(drawController, null);
			}
			if (currentTable.getId() == 14L) {
				rounds.getRound(12L).update(drawController, null);
				rounds.getRound(13L).update(drawController, null);
				rounds.getRound(14L).update(drawController, null);
			}
			if (currentTable.getId() == 15L) {
				rounds.getRound(12L).update(drawController, null);
				rounds.getRound(13L).update(drawController, null);
				rounds.getRound(14L).update(drawController, null);
				rounds.getRound(15L).update(drawController, null);
			}
		}
		adManager.attachTo(pageFrame);
		final TableView table = (TableView) page
				.findViewWithTag("TableView" + currentItem);
		currentMatchListView = (MatchListView) page
				.findViewWithTag("MatchListView" + currentItem);
		if (table != null) {
			// In view mode 1 the table is refilled from its existing rows and calculateRows still
			// runs; in any other mode it is filled with freshly calculated rows.
			if (viewMode == 1) {
				fillTable(table, table.getTableRows());
				table.invalidate();
				drawController.calculateRows(pageFrame.getTableData());
			} else {
				fillTable(table,
						drawController.calculateRows(pageFrame.getTableData()));
				table.invalidate();
			}
		}
		if (!initialized) {
			rounds.getRounds()[0].draw(drawController);
			initialized = true;
		}
		decorateTable(currentMatchListView);
		drawController.bindPage(pageFrame, viewMode,
				drawMenu);
	}

	public void updateMatchHighlight(final MatchView matchView) {

		// Only matches with highlighting enabled change: the highlight becomes active when the
		// controller's indexOf returns -1 for the match's round match, and inactive otherwise.
		if (matchView.getMainMatchFigure().getHighlight().isEnabled()) {
			final int position = drawController.indexOf(
					dataSource.getEntry(matchView.getMatch().getPathId()).getRoundMatch());

			if (position == -1) {
				matchView.getMainMatchFigure().getHighlight().setActive(true);
			} else {
				matchView.getMainMatchFigure().getHighlight().setActive(false);
			}
		}
	}


	@Override
	public void resetDraw() {
		for (final Team team : dataSource
				.getTeams()) {
			Statistics.reset(team.getStatistics());
		}
		final List<PathEntry> paths = dataSource.getEntries();
		for (final PathEntry path : paths) {
			path.setPoints(0);
			path.setRank(0);
			final RoundMatch roundMatch = path.getRoundMatch();

			final int roundId = (int) roundMatch.getRound().getId();
			roundMatch.setHomeScore(-1);
			roundMatch.setAwayScore(-1);
			roundMatch.setHomePenaltyScore(-1);
			roundMatch.setAwayPenaltyScore(-1);
			// Winner and outcome are cleared only for round ids of 12 or more, except 16; e.g.
			// round 13 is cleared, while rounds 5 and 16 keep theirs.
			if(roundId >= 12 && roundId != 16) {
				roundMatch.setWinner(null);
				roundMatch.setOutcome(null);
			}

		}
		dataSource.saveEntries(paths);
		refreshTables();
	}

	/**
	 * Walks the list's direct children: ad template views are skipped, LinearLayout blocks are
	 * padded, coloured and have their inner matches styled, and bare MatchViews are only styled
	 * and highlighted.
	 */
	protected void decorateTable(final MatchListView matchListView) {
		final String[] path = { "A", "B", "C", "D" };
		// Advances once per title inside a block; a block takes its colour from the count before
		// its own title is read, e.g. the first block gets pathColor1 and title "A", and the
		// second gets pathColor2 and "B".
		int currentPath = 0;

		for (int i = 0; i < matchListView.getChildCount(); i++) {

			final View child = matchListView.getChildAt(i);

			if(child instanceof TemplateView) {
				continue;
			}

			if (child instanceof LinearLayout) {
				final int padding = (int) resources
						.getDimension(R.dimen.padding_frame_path);

				((LinearLayout) child).setPadding(padding, padding, padding,
						padding);

				switch (currentPath) {
				case 0:
					((LinearLayout) child).setBackgroundColor(resources.getColor(R.color.pathColor1));
					break;
				case 1:
					((LinearLayout) child).setBackgroundColor(resources.getColor(R.color.pathColor2));
					break;
				case 2:
					((LinearLayout) child).setBackgroundColor(resources.getColor(R.color.pathColor3));
					break;
				default:
					((LinearLayout) child).setBackgroundColor(resources.getColor(R.color.pathColor4));
					break;

				}

				for (int j = 0; j < ((LinearLayout) child).getChildCount(); j++) {
					final View matchChildView = ((LinearLayout) child
							).getChildAt(j);
					if (matchChildView instanceof MatchView) {
						// Expanded matches show the down arrow in the header and collapsed ones
						// the up arrow, both taken from the current style's bitmaps.
						if (((MatchView) matchChildView).isExpanded()) {
							((MatchView) matchChildView).getHeaderFigure()
									.getIcon().setBitmap((Bitmap) (styleProvider.getCurrentStyle().getBitmaps()
											.get("bitmap_arrow_down_header2_mv")));
						} else {
							((MatchView) matchChildView).getHeaderFigure()
									.getIcon().setBitmap((Bitmap) (styleProvider.getCurrentStyle().getBitmaps()
											.get("bitmap_arrow_up_header_2_mv")));

						}
						applyMatchStyle((MatchView) matchChildView);
						updateMatchHighlight((MatchView) matchChildView);
					} else {
						// Any child of a block that is not a match is treated as a TextView title,
						// named with the path string and the next letter.
						final String pathName = resources.getString(R.string.path)
								+ " " + path[currentPath];
						((TextView) matchChildView).setText(pathName);
						currentPath++;
					}
				}
			} else if (child instanceof MatchView) {
				applyMatchStyle((MatchView) child);
				updateMatchHighlight((MatchView) child);

			}

		}
	}

	@Override
	public void onToggle(boolean opened) {

	}

}
