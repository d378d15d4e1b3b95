// Stand-in for the Google Mobile Ads SDK here, not the SDK: no ads are fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
