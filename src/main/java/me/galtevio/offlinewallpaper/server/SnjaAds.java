/*
 * Wraps Google Mobile Ads and StartApp setup behind one object. The constructor runs restart(),
 * which initializes the SDKs and starts loading an interstitial, after which banner(), show() and
 * admob_native() can be called. show() is rate-limited by a timestamp kept both in the field
 * last_showing and in the "adstimer" preferences under key "ads". Native ads come back
 * asynchronously as a list through NativeAdListener.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    Context context;
    InterstitialAd interstitialAd;
    SharedPreferences prefs;

    /**
     * Minimum gap, in whole seconds, between accepted show() calls; set to 10 in restart().
     */
    private int INTERVAL;
    /**
     * Epoch milliseconds of the last accepted show() call, mirrored to preferences so it survives
     * the object.
     */
    private long last_showing;

    public SnjaAds(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = prefs.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // Replaces the value just read from preferences with a fixed past date, so the first
        // show() after construction passes the interval check.
        last_showing = new Date("01/01/2018").getTime();
        prefs.edit().putLong("ads", last_showing).apply();
        MobileAds.initialize(context);

        if (!"ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
            // Reloading on close keeps a fresh interstitial queued for the next show() call.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (!"".trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(ViewGroup container) {
        banner(container, AdSize.SMART_BANNER);
    }

    /**
     * Clears the container first, so repeated calls leave at most one banner in it.
     */
    public void banner(ViewGroup container, AdSize adSize) {
        if ("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID".trim().isEmpty()) {
            return;
        }
        container.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");
        adView.setAdSize(adSize);
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.removeAllViews();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date date = new Date();
        long diff = date.getTime() - last_showing;
        // Integer division truncates: 10,999 ms gives 10 seconds, which fails the strict > 10
        // test, while 11,000 ms gives 11 and passes.
        long seconds = diff / 1000;
        if (seconds > INTERVAL) {
            // The timestamp advances even when no ad is ready, so a call made with nothing loaded
            // still starts a new interval.
            last_showing = date.getTime();
            prefs.edit().putLong("ads", last_showing).apply();
            // Stays true unless the AdMob interstitial was actually shown, so StartApp fills in
            // only when AdMob had nothing ready.
            boolean show_startapp = true;
            if (!"ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    show_startapp = false;
                }
                // A load is requested after every attempt, shown or not, so the next accepted call
                // can find a ready ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            if (!"".trim().isEmpty()) {
                if (show_startapp) StartAppAd.showAd(context);
            }
        }
    }

    /**
     * Requests size native ads in one loadAds call; the list is handed over when it reaches
     * exactly size items, so with size 3 delivery follows the third loaded ad.
     */
    public void admob_native(final int size, final NativeAdListener listener) {
        if ("ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID".trim().isEmpty()) return;

        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();

        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        natives.add(unifiedNativeAd);
                        if (natives.size() == size) {
                            listener.onNativeAds(natives);
                        }
                    }
                });

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(nativeAdOptions);

        // On failure, deliver whatever ads were loaded so far
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The list passed here is the one being filled, so it may hold fewer than size
                // ads, including none.
                listener.onNativeAds(natives);
            }
        }).build();
        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }

    /**
     * Receives the loaded native ads; the list can be shorter than requested when loading failed.
     */
    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> array);
    }
}
