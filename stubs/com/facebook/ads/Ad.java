/* Stand-in for the Facebook Audience Network SDK (not served here): an ad. */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    boolean isAdLoaded();

    void destroy();
}
