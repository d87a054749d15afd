// Stand-in for the Gleap feedback SDK (not served by any registry): only the members this app calls.
package io.gleap;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The SDK singleton: keeps its settings and the tracked events in memory; no Gleap service is reached. */
public final class Gleap {

    private static final Gleap INSTANCE = new Gleap();

    private String apiKey;
    private Application application;
    private boolean feedbackButtonShown;
    private final List<String> eventNames = new ArrayList<>();
    private final List<JSONObject> eventData = new ArrayList<>();

    private Gleap() {
    }

    public static void initialize(String apiKey, Application application) {
        synchronized (INSTANCE) {
            INSTANCE.apiKey = apiKey;
            INSTANCE.application = application;
        }
    }

    public static Gleap getInstance() {
        return INSTANCE;
    }

    public synchronized void showFeedbackButton(boolean show) {
        feedbackButtonShown = show;
    }

    public void trackEvent(String name) {
        trackEvent(name, null);
    }

    public synchronized void trackEvent(String name, JSONObject data) {
        eventNames.add(name);
        eventData.add(data);
    }
}
