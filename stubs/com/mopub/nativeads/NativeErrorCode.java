// Stand-in for the MoPub SDK, written from MopubNativeImpl's calls.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    NATIVE_RENDERER_CONFIGURATION_ERROR
}
