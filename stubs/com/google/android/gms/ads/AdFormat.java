// Stand-in for Google Mobile Ads' AdFormat (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public enum AdFormat {
    /**
     * Only two values here, while the real AdFormat also has BANNER and others.
     */
    INTERSTITIAL, REWARDED
}
