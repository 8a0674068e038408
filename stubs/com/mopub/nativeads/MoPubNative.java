// Stand-in for the MoPub SDK, written from MopubNativeImpl's calls.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MoPubNative {
    // The stand-in's ad network: the ad served under each unit id.
    public static final Map<String, BaseNativeAd> SERVED_ADS = new HashMap<>();

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private MoPubAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    // Answers on the main looper after returning, as the network would.
    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseNativeAd ad = SERVED_ADS.get(adUnitId);
            if (ad == null) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            } else if (!renderer.supports(ad)) {
                listener.onNativeFail(NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR);
            } else {
                listener.onNativeLoad(new NativeAd(ad));
            }
        });
    }

    public void destroy() {
        listener = null;
        renderer = null;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
