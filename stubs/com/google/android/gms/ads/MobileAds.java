// Stand-in for the Google Mobile Ads SDK here, not the SDK: no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** How many ad requests are still filled; a request past them fails with no fill. */
    public static int fill = Integer.MAX_VALUE;

    public static void initialize(Context context) {
    }

    /** Takes one request from fill; when none is left, tells the listener that it failed. */
    static boolean request(AdListener listener) {
        if (fill > 0) {
            fill--;
            return true;
        }
        listener.onAdFailedToLoad(3);
        return false;
    }
}
