package com.mideto.tables.draw;

import com.mideto.tables.control.DrawController;
import com.mideto.tables.model.Match;

/**
 * One stage of a draw: draw fills it from scratch, update applies the results of the stages
 * before it.
 */
public interface DrawStage {

    void update(DrawController controller, Match match);

    /**
     * Called in stage order by performDraw, which saves all entries afterwards.
     */
    void draw(DrawController controller);

    int getId();

    void destroy();
}
