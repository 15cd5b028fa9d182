/*
 * Custom view that draws one filled circle centred in its area. The fill color, radius and two
 * margins are read from XML attributes, and the radius is capped at half the view's width when
 * drawn.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mideto.tables.R;

public class CircleView extends View {

    private float       radius;

    private float       marginStart;

    private float       marginEnd;

    private int         fillColor;

    private Paint       paint;

    public CircleView(Context context) {
        // Passing null attributes leaves every value at its default: fill color 0 and radius 0.
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // The circle never gets wider than the view. For example, radius 40 in a 60px-wide view is
        // cut to 30. Height is not part of the cap.
        float radius = this.radius < (width / 2.0f) ? this.radius : width / 2.0f;

        paint.setColor(this.fillColor);
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Unset attributes fall back to the defaults passed below. Dimensions are converted to
        // whole pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView);

        fillColor = ta.getColor(R.styleable.CircleView_circleFillColor, 0);
        radius = ta.getDimensionPixelSize(R.styleable.CircleView_circleRadius, 0);
        marginStart = ta.getDimensionPixelSize(R.styleable.CircleView_circleMarginStart, 0);
        marginEnd = ta.getDimensionPixelSize(R.styleable.CircleView_circleMarginEnd, 0);

        // The TypedArray must be recycled once its values are read.
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
    }

}
