// Stand-in for the Google Mobile Ads SDK here, not the SDK: no ads are fetched.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
