// Stand-in for the MoPub SDK, written from MopubNativeImpl's calls.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
    public void destroy() {
    }
}
