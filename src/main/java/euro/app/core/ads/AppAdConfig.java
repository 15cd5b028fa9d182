package euro.app.core.ads;

import com.mideto.tables.advertising.AdConfig;

/**
 * The app's ad settings.
 */
public class AppAdConfig extends AdConfig {
}
