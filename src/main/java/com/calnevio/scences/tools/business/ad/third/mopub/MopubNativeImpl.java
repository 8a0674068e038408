/*
 * Loads one MoPub native ad per load call and reports the outcome through the ThirdPartyAd
 * callbacks. load rejects an empty unit id, then builds a MoPubNative whose listener keeps only
 * StaticNativeAd results. It registers either the caller's renderer or one that draws nothing,
 * then sends the request. An AdBundle collects the request object, the loaded ad and its static
 * content. On success the bundle goes to onLoadSuccess for the caller to read and later destroy;
 * on any failure it is destroyed before onLoadFailed runs.
 */
package com.calnevio.scences.tools.business.ad.third.mopub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calnevio.scences.business.util.Logger;
import com.calnevio.scences.tools.business.ad.third.ThirdPartyAd;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.StaticNativeAd;

public class MopubNativeImpl extends ThirdPartyAd {

    /**
     * Kept as the application context, so the requests made by later load calls do not hold on to
     * the context passed in.
     */
    private Context context;
    /**
     * Registered on every request; when null, load registers a renderer that only accepts static
     * ads and draws nothing.
     */
    private MoPubAdRenderer<StaticNativeAd> renderer;


    public MopubNativeImpl(Context context, boolean showClick) {
        this(context, showClick, null);
    }

    public MopubNativeImpl(Context context, boolean showClick, MoPubAdRenderer<StaticNativeAd> renderer) {
        super(showClick);
        this.context = context.getApplicationContext();
        this.renderer = renderer;
    }

    @Override
    public String sdkName() {
        return "mop_sdk";
    }

    @Override
    public void load(String unitId) {
        // The parent call runs first, so it happens even when the id is empty and the load fails
        // at once.
        super.load(unitId);

        if (TextUtils.isEmpty(unitId)) {
            onLoadFailed("unit id is null");
            return;
        }

        // Shared by both listener callbacks and by the code after the listener, which stores the
        // request object on it.
        final AdBundle bundle = new AdBundle();
        MoPubNative mopubNative = new MoPubNative(context, unitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                BaseNativeAd baseResult = nativeAd.getBaseNativeAd();
                if (baseResult instanceof StaticNativeAd) {
                    // Impression and click events go to the base class hooks once the ad is bound
                    // to a view through AdBundle.prepareView.
                    nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                        @Override
                        public void onImpression(View view) {
                            onAdImpression();
                        }

                        @Override
                        public void onClick(View view) {
                            onAdClicked();
                        }
                    });
                    // With no listener set, no callback runs and the bundle is left as it is.
                    if (adListener != null) {
                        bundle.setNativeAd(nativeAd);
                        bundle.setStaticNativeAd((StaticNativeAd) baseResult);
                        onLoadSuccess(bundle);
                    }
                } else {
                    // Results that are not static cannot be read through the bundle getters, so
                    // the ad and the bundle are released before failure is reported.
                    nativeAd.destroy();
                    bundle.destroy();
                    onLoadFailed("load success, but not StaticNativeAd");
                }

            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Logger.log("MopubNativeImpl", "onNativeFail:" + nativeErrorCode.toString());
                // Releases the MoPubNative that was stored on the bundle before the request was
                // made.
                bundle.destroy();
                onLoadFailed(nativeErrorCode.toString());
            }
        });

        if (renderer != null) {
            mopubNative.registerAdRenderer(renderer);
        } else {
            // Placeholder renderer: accepts static ads but renders nothing itself
            mopubNative.registerAdRenderer(new MoPubAdRenderer() {
                @Override
                @NonNull
                public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
                    return null;
                }

                @Override
                public void renderAdView(@NonNull View view, @NonNull BaseNativeAd baseNativeAd) {
                    renderStaticAd(view, (StaticNativeAd) baseNativeAd);
                }

                public void renderStaticAd(@NonNull View view, @NonNull StaticNativeAd staticNativeAd) {
                }

                @Override
                public boolean supports(@NonNull BaseNativeAd baseNativeAd) {
                    // Matches the instanceof check in onNativeLoad, so only static ads are
                    // accepted by this renderer.
                    return baseNativeAd instanceof StaticNativeAd;
                }
            });

        }

        // Stored before makeRequest so that destroying the bundle on failure also releases the
        // request object.
        bundle.setMopubNative(mopubNative);
        mopubNative.makeRequest();
        onRequestSent();
    }


    /**
     * Holds what one load produced. Callers read the ad text and image URLs through the getters
     * and release everything with destroy.
     */
    public class AdBundle {

        public MoPubNative mopubNative;
        public NativeAd nativeAd;
        public StaticNativeAd staticNativeAd;

        public void setMopubNative(MoPubNative mopubNative) {
            this.mopubNative = mopubNative;
        }

        public void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setStaticNativeAd(StaticNativeAd staticNativeAd) {
            this.staticNativeAd = staticNativeAd;
        }

        /**
         * Destroys the ad, its static content and the request, unregistering the renderer first,
         * then clears all three fields. A second call finds only nulls and does nothing, and the
         * getters then return empty strings.
         */
        public void destroy() {

            if (nativeAd != null) {
                nativeAd.destroy();
            }

            if (staticNativeAd != null) {
                staticNativeAd.destroy();
            }

            if (mopubNative != null) {
                mopubNative.registerAdRenderer(null);
                mopubNative.destroy();
            }

            nativeAd = null;
            mopubNative = null;
            staticNativeAd = null;
        }

        @Nullable
        public final String getTitle() {
            // Each getter returns an empty string before a successful load or after destroy, and
            // otherwise returns the static ad's value unchanged.
            return staticNativeAd == null ? "" : staticNativeAd.getTitle();
        }

        @Nullable
        public final String getText() {
            return staticNativeAd == null ? "" : staticNativeAd.getText();
        }

        @Nullable
        public final String getMainImageUrl() {
            return staticNativeAd == null ? "" : staticNativeAd.getMainImageUrl();
        }

        @Nullable
        public final String getIconImageUrl() {
            return staticNativeAd == null ? "" : staticNativeAd.getIconImageUrl();
        }

        @Nullable
        public final String getCallToAction() {
            return staticNativeAd == null ? "" : staticNativeAd.getCallToAction();
        }

        /**
         * Binds the loaded ad to the given view so the impression and click listeners set in load
         * can fire. Does nothing before a successful load or after destroy.
         */
        public void prepareView(View view) {
            if (nativeAd != null) {
                nativeAd.prepare(view);
            }
        }

    }
}
