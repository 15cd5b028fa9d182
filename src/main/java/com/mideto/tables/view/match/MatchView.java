/*
 * Draws one match with no child views, placing the header, team and score texts by hand on each
 * draw. The view is 68 dp high when folded and 92 dp when expanded. Touches are passed to the
 * header and the two team elements, and each has its own click action. A header tap flips the
 * expanded state and triggers a new measure. A team tap goes to the controller, which also decides
 * which team is drawn as the winner. Without a controller, team taps do nothing and no winner is
 * shown.
 */
package com.mideto.tables.view.match;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.Team;
import com.mideto.tables.view.BitmapElement;
import com.mideto.tables.view.Element;
import com.mideto.tables.view.TextElement;
import com.mideto.tables.view.TouchHandler;

/**
 * One match: a header with the round and an arrow, then home team, score and away team; expanded,
 * it also shows the half-time and penalty scores. A tap on the header expands or folds it, a tap on
 * a team picks it as the winner through the controller.
 */
public class MatchView extends View {

    private static final int WINNER_COLOR = Color.rgb(27, 94, 32);
    private static final int TEXT_COLOR = Color.rgb(33, 33, 33);

    private final Match match;
    /**
     * Pixels per dp; every size used in measuring and drawing is a dp count times this value.
     */
    private final float unit;
    private final HeaderFigure header;
    private final MatchFigure mainFigure;
    private final TextElement details;
    private final TextElement[] texts;
    private DrawController controller;
    private boolean expanded;

    public MatchView(Context context, Match match) {
        super(context);
        this.match = match;
        this.unit = getResources().getDisplayMetrics().density;
        header = new HeaderFigure(context);
        mainFigure = new MatchFigure(context);
        details = text(context, 12);
        // The typeface setter and the draw loop walk this array, so its order is also the drawing
        // order; the header's arrow is not in it and is drawn separately.
        texts = new TextElement[]{header, mainFigure.home, mainFigure.score, mainFigure.away, details};
        // The new layout is needed because onMeasure takes the view's height from the expanded
        // flag.
        onClick(header, () -> {
            expanded = !expanded;
            requestLayout();
        });
        // The controller receives 1 for the home team and 2 for the away team.
        onClick(mainFigure.home, () -> select(1));
        onClick(mainFigure.away, () -> select(2));
    }

    private TextElement text(Context context, int size) {
        TextElement element = new TextElement(context);
        element.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        element.setTextColor(TEXT_COLOR);
        return element;
    }

    /**
     * Each element gets its own TouchHandler built on its bounds, and the listener's action runs
     * for touch events that onTouchEvent passes to that element.
     */
    private static void onClick(Element element, TouchHandler.ClickListener listener) {
        TouchHandler handler = new TouchHandler(element.getBounds());
        handler.setListener(listener);
        element.setTouchListener(handler);
    }

    private void select(int player) {
        if (controller != null) {
            controller.selectWinner(this, player);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Folded height is 24 dp for the header row plus 44 dp for the teams row, which is 68 dp;
        // expanded adds a 24 dp details row, giving 92 dp. The width is whatever the parent
        // offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (unit * (expanded ? 92 : 68)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All coordinates are recomputed from the current width on every draw. Example at density
        // 2 and width 400 px: row is 48 and bottom is 136; home spans 16 to 168, score 168 to 232
        // and away 232 to 384.
        float width = getWidth();
        float row = 24 * unit;
        float bottom = row + 44 * unit;
        canvas.drawColor(Color.WHITE);
        // The highlight is painted first, so the team texts appear on top of it.
        mainFigure.highlight.setCoordinates(0, row, width, bottom);
        mainFigure.highlight.draw(canvas);
        header.setCoordinates(8 * unit, 0, width, row);
        // The arrow sits in a 12 dp box from 24 dp to 12 dp before the right edge, inset 6 dp at
        // the top and bottom of the header row.
        header.icon.setCoordinates(width - row, 6 * unit, width - 12 * unit, row - 6 * unit);
        header.setText(match.getRound().getName() + " · " + match.getId());
        mainFigure.home.setCoordinates(8 * unit, row, width * 0.42f, bottom);
        mainFigure.score.setCoordinates(width * 0.42f, row, width * 0.58f, bottom);
        mainFigure.away.setCoordinates(width * 0.58f, row, width - 8 * unit, bottom);
        mainFigure.score.setGravity(1);
        // When the match has extra time, the extra-time pair replaces the regular score.
        mainFigure.score.setText(score(match.hasExtraTime() ? match.getExtraTimeHomeScore() : match.getHomeScore(),
                match.hasExtraTime() ? match.getExtraTimeAwayScore() : match.getAwayScore()));
        team(mainFigure.home, match.getHomeTeam());
        team(mainFigure.away, match.getAwayTeam());
        details.setCoordinates(8 * unit, bottom, width, bottom + row);
        // The penalty part is added only when the home penalty score is 0 or more.
        details.setText("HT " + score(match.getHalfTime().getHomeScore(), match.getHalfTime().getAwayScore())
                + (match.getHomePenaltyScore() < 0 ? "" : "   Pens " + score(match.getHomePenaltyScore(), match.getAwayPenaltyScore())));
        // The details line is laid out and drawn only while expanded; the other texts are always
        // drawn.
        for (TextElement element : texts) {
            if (element != details || expanded) {
                element.layout();
                element.draw(canvas);
            }
        }
        // Drawn after the texts, so the arrow lies over the header text.
        header.icon.draw(canvas);
    }

    private void team(TextElement element, Team team) {
        element.setText(team == null ? "?" : team.getName());
        // This is an identity comparison, so it holds only when the controller returns the same
        // Team instance the match holds.
        boolean winner = team != null && controller != null
                && controller.getTeam(match, controller.getWinner(match)) == team;
        element.setBold(winner);
        element.setTextColor(winner ? WINNER_COLOR : TEXT_COLOR);
    }

    private static String score(int home, int away) {
        // A negative value on either side shows a single dash: score(-1, 0) gives "-", while
        // score(2, 1) gives "2 - 1".
        return home < 0 || away < 0 ? "-" : home + " - " + away;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to all three clickable elements. Returning true makes this view receive
        // the rest of each gesture after its down event.
        header.dispatchTouchEvent(event);
        mainFigure.home.dispatchTouchEvent(event);
        mainFigure.away.dispatchTouchEvent(event);
        return true;
    }

    public Match getMatch() {
        return match;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public HeaderFigure getHeaderFigure() {
        return header;
    }

    public MatchFigure getMainMatchFigure() {
        return mainFigure;
    }

    public void setController(DrawController controller) {
        this.controller = controller;
    }

    public void setTypeface(Typeface typeface) {
        for (TextElement element : texts) {
            element.setTypeface(typeface);
        }
        // Only a repaint is needed, because the height set by onMeasure does not depend on the
        // typeface.
        invalidate();
    }

    /**
     * The header: the round's name and an arrow that shows whether the view is expanded.
     */
    public class HeaderFigure extends TextElement {

        private final BitmapElement icon;

        HeaderFigure(Context context) {
            super(context);
            setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            setTextColor(Color.GRAY);
            icon = new BitmapElement(context);
        }

        public BitmapElement getIcon() {
            return icon;
        }
    }

    /**
     * The teams and the score, over a highlight.
     */
    public class MatchFigure {

        private final TextElement home;
        private final TextElement score;
        private final TextElement away;
        private final Highlight highlight;

        MatchFigure(Context context) {
            home = text(context, 15);
            score = text(context, 15);
            away = text(context, 15);
            highlight = new Highlight(context);
        }

        public Highlight getHighlight() {
            return highlight;
        }
    }

    /**
     * Marks a match whose winner can be picked and is still undecided.
     */
    public class Highlight extends Element {

        private boolean active;

        Highlight(Context context) {
            super(context);
            paint.setColor(Color.rgb(255, 245, 157));
        }

        /**
         * A winner can be picked once both teams are known.
         */
        public boolean isEnabled() {
            return match.getHomeTeam() != null && match.getAwayTeam() != null;
        }

        public void setActive(boolean active) {
            this.active = active;
            invalidate();
        }

        public boolean isActive() {
            return active;
        }

        void draw(Canvas canvas) {
            // The highlight is painted only when both teams are known and it has been made active.
            if (isEnabled() && active) {
                canvas.drawRect(bounds, paint);
            }
        }
    }
}
