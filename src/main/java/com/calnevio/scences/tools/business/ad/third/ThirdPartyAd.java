/*
 * Base for ad-network wrappers: a subclass names its SDK and reports request, load, impression and
 * click events through the protected hooks. Each hook forwards to the single AdListener if one is
 * set and otherwise drops the event, so a listener registered after an event has missed it. The
 * base load() only records the unit id and logs it under sdkName().
 */
package com.calnevio.scences.tools.business.ad.third;

import com.calnevio.scences.business.util.Logger;

public abstract class ThirdPartyAd {

    protected boolean showClick;
    protected String unitId;
    /**
     * Only one listener is held: setAdListener replaces any previous one, and null silences all
     * events.
     */
    protected AdListener adListener;

    public ThirdPartyAd(boolean showClick) {
        this.showClick = showClick;
    }

    public abstract String sdkName();

    public void load(String unitId) {
        this.unitId = unitId;
        Logger.log(sdkName(), "load:" + unitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    protected void onRequestSent() {
        if (adListener != null) {
            adListener.onRequestSent();
        }
    }

    protected void onLoadSuccess(Object ad) {
        if (adListener != null) {
            adListener.onLoadSuccess(ad);
        }
    }

    protected void onLoadFailed(String reason) {
        if (adListener != null) {
            adListener.onLoadFailed(reason);
        }
    }

    protected void onAdImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    protected void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface AdListener {
        void onRequestSent();

        void onLoadSuccess(Object ad);

        void onLoadFailed(String reason);

        void onAdImpression();

        void onAdClicked();
    }
}
