package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    Activity activity;
    SnjaAds ads;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // fill is static and outlives each test, so it is reset before the helper is built, which
        // keeps an earlier test's low fill from failing the constructor's interstitial load.
        MobileAds.fill = Integer.MAX_VALUE;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new SnjaAds(activity);
        prefs = activity.getSharedPreferences("adstimer", Activity.MODE_PRIVATE);
    }

    @Test
    public void setUpStoresPastTimeAndLoadsInterstitial() {
        assertEquals(new Date("01/01/2018").getTime(), prefs.getLong("ads", 0));
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerKeepsOneAdViewAndEmptiesOnFailure() {
        FrameLayout container = new FrameLayout(activity);
        ads.banner(container);
        ads.banner(container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        // With no fill left, the AdView request reports onAdFailedToLoad, and the banner is
        // expected to leave the container empty.
        MobileAds.fill = 0;
        ads.banner(container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showIsRateLimited() {
        long before = System.currentTimeMillis();
        // Two filled requests take 10 down to 8; the second show makes no request, so fill stays
        // at 8.
        MobileAds.fill = 10;
        ads.show();
        // Shown: one reload when the ad closes, one after the check.
        assertEquals(8, MobileAds.fill);
        assertTrue(prefs.getLong("ads", 0) >= before);

        ads.show();
        assertEquals(8, MobileAds.fill);
    }

    @Test
    public void nativeAdsArriveOnceWhenAllOrSomeAreFilled() {
        List<ArrayList<UnifiedNativeAd>> calls = new ArrayList<>();
        ads.admob_native(3, calls::add);
        assertEquals(1, calls.size());
        assertEquals(3, calls.get(0).size());

        calls.clear();
        // AdLoader stops at the first unfilled request, so asking for 3 with fill 2 gives two ads,
        // and the callback must still fire once with both.
        MobileAds.fill = 2;
        ads.admob_native(3, calls::add);
        assertEquals(1, calls.size());
        assertEquals(2, calls.get(0).size());
    }
}
