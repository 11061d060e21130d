/*
 * Stand-in for Google Analytics for Firebase (a service that cannot be had here): it records the
 * events it is given, in order, instead of sending them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> mEvents = new ArrayList<>();

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        mEvents.add(new Pair<>(name, params));
    }

    /** The events logged so far, oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        // Absent from the library; this returns the live list, so later events appear in it.
        return mEvents;
    }
}
