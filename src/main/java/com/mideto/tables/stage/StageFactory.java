/*
 * Abstract hook that builds the draw stage for a table and page position.
 */
package com.mideto.tables.stage;

import com.mideto.tables.data.Table;
import com.mideto.tables.draw.DrawStage;

public abstract class StageFactory {

    public abstract DrawStage create(Table table, int position);
}
