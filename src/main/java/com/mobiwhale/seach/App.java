/*
 * Keeps the application object in a static field so that code with no Context of its own, such as
 * the preferences model and event reporter, can reach one.
 */
package com.mobiwhale.seach;

import android.app.Application;
import android.content.Context;

/** The app's start: Android creates it and it holds the app context. */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate, so getContext gives null before the application has
        // started.
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
