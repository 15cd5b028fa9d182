/*
 * Draws standings as fixed 28 dp rows showing place, team name and points, and sizes its height to
 * fit exactly those rows.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.mideto.tables.model.Standing;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of standings: place, team and points a row.
 */
public class TableView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float row;
    private List<Standing> tableRows = new ArrayList<>();

    public TableView(Context context) {
        super(context);
        row = 28 * getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List<Standing> getTableRows() {
        return tableRows;
    }

    public void setTableRows(List<Standing> tableRows) {
        this.tableRows = tableRows;
        // The height depends on the row count, so a new list needs a new measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty list gives a height of 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (row * tableRows.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.rgb(33, 33, 33));
        for (int i = 0; i < tableRows.size(); i++) {
            // The baseline sits at 0.7 of each row: at density 2 a row is 56 px, so the third
            // row's baseline is at 151.2.
            float y = row * (i + 0.7f);
            // The place is the list index plus one, so the list must already be in table order.
            canvas.drawText(String.valueOf(i + 1), row / 2, y, paint);
            canvas.drawText(tableRows.get(i).getTeam().getName(), row * 1.5f, y, paint);
            // The points column starts 2.5 rows in from the right edge.
            canvas.drawText(tableRows.get(i).getTeam().getStatistics().points + " pts", getWidth() - row * 2.5f, y, paint);
        }
    }
}
