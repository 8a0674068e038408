/*
 * Stores a long under a key in the app's private shared preferences file; apply() writes in the
 * background without waiting.
 */
package com.calnevio.scences.business.util;

import android.content.Context;

public class PrefsStore {

    public static final String PREFS_NAME = "scences_prefs";

    public static void save(Context context, String key, long value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
