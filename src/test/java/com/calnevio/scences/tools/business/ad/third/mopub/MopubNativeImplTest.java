package com.calnevio.scences.tools.business.ad.third.mopub;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnevio.scences.tools.business.ad.third.ThirdPartyAd;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.StaticNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MopubNativeImplTest implements ThirdPartyAd.AdListener {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private MopubNativeImpl.AdBundle loaded;

    public void onRequestSent() {
        events.add("sent");
    }

    public void onLoadSuccess(Object ad) {
        loaded = (MopubNativeImpl.AdBundle) ad;
        events.add("loaded");
    }

    public void onLoadFailed(String reason) {
        events.add(reason);
    }

    public void onAdImpression() {
        events.add("impression");
    }

    public void onAdClicked() {
        events.add("click");
    }

    private List<String> load(MopubNativeImpl ad, String unitId) {
        events.clear();
        ad.setAdListener(this);
        ad.load(unitId);
        ShadowLooper.idleMainLooper();
        return new ArrayList<>(events);
    }

    @Test
    public void loadsAServedStaticAdThatReportsImpressionAndClick() {
        // SERVED_ADS is static and not cleared here, so each test uses its own unit id.
        MoPubNative.SERVED_ADS.put("unit-1", new StaticNativeAd("Title", "Text", "main.png", "icon.png", "Install"));

        assertEquals(List.of("sent", "loaded"), load(new MopubNativeImpl(context, true), "unit-1"));
        assertEquals(List.of("Title", "Text", "main.png", "icon.png", "Install"), List.of(loaded.getTitle(),
                loaded.getText(), loaded.getMainImageUrl(), loaded.getIconImageUrl(), loaded.getCallToAction()));

        View view = new View(context);
        loaded.prepareView(view);
        // The impression is expected from prepareView and the click from performClick, both
        // reaching this listener.
        view.performClick();
        assertEquals(List.of("sent", "loaded", "impression", "click"), events);

        loaded.destroy();
        assertEquals("", loaded.getTitle());
    }

    @Test
    public void reportsWhyALoadFailed() {
        // An empty unit id fails before any request, so no "sent" precedes the reason.
        assertEquals(List.of("unit id is null"), load(new MopubNativeImpl(context, true), ""));
        assertEquals(List.of("sent", "NETWORK_NO_FILL"), load(new MopubNativeImpl(context, true), "none"));

        MoPubNative.SERVED_ADS.put("unit-2", new BaseNativeAd() {
            public void destroy() {
                events.add("destroyed");
            }
        });
        MoPubAdRenderer<StaticNativeAd> supportsAll = new MoPubAdRenderer<StaticNativeAd>() {
            public View createAdView(Context context, ViewGroup parent) {
                return null;
            }

            public void renderAdView(View view, StaticNativeAd ad) {
            }

            public boolean supports(BaseNativeAd ad) {
                return true;
            }
        };
        // The expected order shows the non-static ad is destroyed before the failure is reported.
        assertEquals(List.of("sent", "destroyed", "load success, but not StaticNativeAd"),
                load(new MopubNativeImpl(context, true, supportsAll), "unit-2"));
    }
}
