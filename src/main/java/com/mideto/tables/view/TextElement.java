/*
 * Element that draws a single line of text inside its bounds. layout() applies the size and bold
 * setting to the paint, measures the text and works out the baseline position and the text centre.
 * draw() then paints at that position, so layout must run again after the text, size or bounds
 * change.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class TextElement extends Element {

    protected Typeface typeface;

    protected int gravity;
    protected String text;
    protected int textColor;
    protected float textSize;
    protected float textX;
    protected float textY;
    private float textCenterX;
    private float textCenterY;
    protected boolean bold;

    public TextElement(Context context) {
        super(context);
    }

    public void draw(Canvas canvas) {
        paint.setColor(textColor);
        // State 0 draws at alpha 250 and any other state dims to 100; the paint color must be set
        // before the alpha.
        paint.setAlpha(state == 0 ? 250 : 100);

        if (text != null) {
            // textY is the baseline, since drawText places text on it.
            canvas.drawText(text, textX, textY, paint);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getTextCenterX() {
        return textCenterX;
    }

    public float getTextCenterY() {
        return textCenterY;
    }

    public String getText() {
        return text;
    }

    /**
     * With null text, textX, textY and the centre values keep what they held before.
     */
    public void layout() {
        paint.setFakeBoldText(bold);
        paint.setTextSize(textSize);

        int textWidth = 0;
        int textHeight = 0;

        if (text != null) {
            Rect textBounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Height comes from the tight glyph bounds; width comes from measureText, which
            // includes spacing.
            textHeight = textBounds.height();
            textWidth = (int)paint.measureText(text);
        }

        // Gravity 1 centres the text horizontally; otherwise it starts at the left edge.
        if (gravity == 1 && text != null) {
            // Integer halves are used. For example, bounds 0..200 by 0..50 with text 80 wide and
            // 20 high gives textX 100 - 40 = 60 and baseline 25 + 10 = 35.
            textX = ((this.bounds.right + this.bounds.left) / 2) - (textWidth / 2);
            textY = ((this.bounds.bottom + this.bounds.top) / 2) + (textHeight / 2);
            textCenterX = textX + (textWidth / 2);
            // The centre y is half the text height above the baseline: 35 - 10 = 25 in the
            // example.
            textCenterY = textY - (textHeight / 2);
        } else if (text != null) {
            // Left-aligned text still sits vertically centred on the same baseline.
            textX = this.bounds.left;
            textY = ((this.bounds.bottom + this.bounds.top) / 2) + (textHeight / 2);
            textCenterX = textX + (textWidth / 2);
            textCenterY = textY - (textHeight / 2);
        }
    }

    @Override
    public void setCoordinates(float left, float top, float right, float bottom) {
        this.bounds.left = left;
        this.bounds.top = top;
        this.bounds.right = right;
        this.bounds.bottom = bottom;
    }

    @Override
    public void recycle() {
        super.recycle();

        this.typeface = null;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * The typeface goes to the paint at once, while size and bold are applied only in layout().
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.paint.setTypeface(typeface);
    }

    public void setBold(boolean value) {
        this.bold = value;
    }
}
