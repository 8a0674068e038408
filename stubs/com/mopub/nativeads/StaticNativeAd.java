// Stand-in for the MoPub SDK, written from MopubNativeImpl's calls.
package com.mopub.nativeads;

public class StaticNativeAd extends BaseNativeAd {
    private final String title;
    private final String text;
    private final String mainImageUrl;
    private final String iconImageUrl;
    private final String callToAction;

    /**
     * Fields are fixed here; MoPub's class is abstract and filled through setters.
     */
    public StaticNativeAd(String title, String text, String mainImageUrl, String iconImageUrl, String callToAction) {
        this.title = title;
        this.text = text;
        this.mainImageUrl = mainImageUrl;
        this.iconImageUrl = iconImageUrl;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
