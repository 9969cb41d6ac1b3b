/*
 * Forwards named events, with optional parameters, to Firebase Analytics. logEvent passes null
 * parameters, so both kinds of event take the same path.
 */
package com.mobiwhale.seach.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Hands the app's events to Firebase Analytics. */
public class AnalyticsLogger {
    public static void logEvent(Context context, String name) {
        logEventWithParams(context, name, null);
    }

    public static void logEventWithParams(Context context, String name, Bundle params) {
        // Looks up the analytics instance on every event instead of holding one.
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
