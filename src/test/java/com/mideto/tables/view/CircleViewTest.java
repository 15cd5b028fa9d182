/*
 * Renders a CircleView into a bitmap under native graphics and samples its pixels, once as laid
 * out in MainActivity and once as built in code.
 */
package com.mideto.tables.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mideto.eurocopa.R;
import com.mideto.tables.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleViewTest {

    @Test
    public void drawsItsCircleFromTheLayoutAttributes() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleView circle = activity.findViewById(R.id.circle);
        Bitmap bitmap = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        float density = activity.getResources().getDisplayMetrics().density;
        // Samples straight below the centre: 38 dp down must be colorAccent and 42 dp down
        // transparent, so the drawn edge lies between the two.
        int centre = circle.getWidth() / 2;
        assertEquals(activity.getColor(R.color.colorAccent), bitmap.getPixel(centre, centre + (int) (38 * density)));
        assertEquals(0, bitmap.getPixel(centre, centre + (int) (42 * density)));
    }

    @Test
    public void drawsWhenMadeInCode() {
        CircleView circle = new CircleView(RuntimeEnvironment.getApplication());
        // A 10 by 10 px view made without layout attributes; the test passes if draw throws
        // nothing.
        circle.layout(0, 0, 10, 10);
        circle.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }
}
