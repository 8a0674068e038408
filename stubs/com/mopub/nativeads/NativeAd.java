// Stand-in for the MoPub SDK, written from MopubNativeImpl's calls.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener listener;

    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the impression at once, where the MoPub SDK waits for the view to show.
     */
    public void prepare(View view) {
        if (listener != null) {
            listener.onImpression(view);
        }
        view.setOnClickListener(clicked -> {
            if (listener != null) {
                listener.onClick(clicked);
            }
        });
    }

    public void destroy() {
        listener = null;
        baseNativeAd.destroy();
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
