// Stand-in for the ad network SDK's ad request: it carries nothing, as the stand-in asks no server.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
