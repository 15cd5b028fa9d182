/*
 * Builds one Style keyed "style_1" at version 1, holding the down and up arrow bitmaps decoded
 * with the base class's options. It caches that style under the same key and sets a sans-serif
 * typeface. The constructor calls load, so the style is cached before any lookup.
 */
package euro.app.core.styles;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.mideto.eurocopa.R;
import com.mideto.tables.resource.BaseRenderer;
import com.mideto.tables.styles.Style;

/**
 * Loads the app's style, "style_1", with the header arrows of the match views, and its typeface.
 */
public class StyleProvider extends BaseRenderer {

    public StyleProvider(Context context) {
        super(context);
        load();
    }

    @Override
    public void load() {
        Style style = new Style();
        style.setKey("style_1");
        style.setVersion(1);
        // Code that reads these bitmaps must use exactly these keys.
        style.getBitmaps().put("bitmap_arrow_down_header2_mv",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_down, options));
        style.getBitmaps().put("bitmap_arrow_up_header_2_mv",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_up, options));
        cache.put("style_1", style);
        typeface = Typeface.SANS_SERIF;
    }

    public Style getStyle(String key) {
        // The cast fails with a ClassCastException if the state stored under the key is not a
        // Style.
        return (Style) findState(key);
    }

    public void setStyle(Style style) {
        setState(style);
    }

    public Style getCurrentStyle() {
        return (Style) getState();
    }
}
