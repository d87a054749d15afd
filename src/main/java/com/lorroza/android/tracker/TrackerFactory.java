/*
 * Builds the event tracking pipeline once per process and returns the shared Tracker. create()
 * opens the event DAO, wraps it in a Retrier, and builds a Sender over the tracking client and a
 * connectivity wrapper. It then starts one background Queue, wires both SendQueue and StoreQueue
 * onto that same queue, and runs a Scheduler over a Marshall built from the send queue, DAO and
 * queue. Next it builds a TrackerImpl around the StoreQueue and registers the installation,
 * update, session and app trackers against it. All state sits in the static instance field, so
 * later create() calls skip setup entirely.
 */
package com.lorroza.android.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.network.NetworkInfo;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.api.TrackingClient;
import com.lorroza.android.tracker.business.Marshall;
import com.lorroza.android.tracker.business.Queue;
import com.lorroza.android.tracker.business.Retrier;
import com.lorroza.android.tracker.business.Scheduler;
import com.lorroza.android.tracker.business.SendQueue;
import com.lorroza.android.tracker.business.Sender;
import com.lorroza.android.tracker.business.StoreQueue;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracker.trackers.AppTracker;
import com.lorroza.android.tracker.trackers.InstallationTracker;
import com.lorroza.android.tracker.trackers.SessionTracker;
import com.lorroza.android.tracker.trackers.UpdateTracker;

import java.util.List;

public class TrackerFactory {

    private final static Logger LOG = new Logger(TrackerFactory.class);
    private static final String TRACKER_PREFERENCES_NAME = "sqspTrackerPreferences";

    /**
     * Non-null once create() has begun setup; this is the only check that stops a second pipeline
     * from being built.
     */
    private static TrackerFactory instance;
    private Tracker tracker;

    public static Tracker create(Application application,
                                 ApplicationLifecycleMonitor applicationLifecycleMonitor,
                                 TrackerApplicationInfo appInfo,
                                 NetworkInfo networkInfo,
                                 SessionManager sessionManager,
                                 List<TrackerMetaDataProvider> metaDataProviders,
                                 TrackingClient trackingClient,
                                 OpEventLogger opEventLogger) {

        // A repeat call logs an error but still returns the tracker from the first call, and every
        // argument passed this time is ignored.
        if (instance != null) {
            LOG.error("Tracker already initialized!");
        } else {
            instance = new TrackerFactory();
            LOG.info("Initializing database...");

            final EventDao eventDao = initEventDao(application);
            LOG.info("Initializing sender...");
            Retrier retrier = new Retrier(eventDao);

            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            final Sender sender = new Sender(retrier, trackingClient, new NetworkConnector(connectivityManager));
            LOG.info("Starting queues...");
            final Queue queue = new Queue();
            // Starts the single worker thread that both SendQueue and StoreQueue post to, so sends
            // and stores run one at a time, in the order they were posted.
            queue.startQueueProcessing();
            SendQueue sendQueue = new SendQueue(queue, sender);
            StoreQueue storeQueue = new StoreQueue(queue, retrier);
            LOG.info("Loading unsent events into queue...");
            // run() is called directly on the calling thread rather than on a new Thread; any work
            // it posts runs later on the queue's worker.
            new Scheduler(new Marshall(sendQueue, eventDao, queue)).run();

            LOG.info("Initializing app tracker...");
            // The tracker gets the StoreQueue, not the SendQueue, as its write path, together with
            // the form factor string worked out from resources.
            instance.tracker = new TrackerImpl(
                    opEventLogger,
                    storeQueue,
                    getDeviceFormFactor(application),
                    sessionManager,
                    appInfo,
                    networkInfo,
                    metaDataProviders);

            LOG.info("Registering listeners...");
            // This must come after instance.tracker is assigned, because each default tracker is
            // handed that tracker.
            initializeDefaultTrackers(applicationLifecycleMonitor,
                    getSharedPrefsForTracker(application),
                    appInfo.getApplicationInfo(),
                    sessionManager,
                    instance.tracker);

            LOG.info("Initialization complete!");
        }

        return instance.tracker;
    }

    /**
     * The installation and update trackers share this private preferences file.
     */
    private static SharedPreferences getSharedPrefsForTracker(Application application) {
        return application.getSharedPreferences(TRACKER_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static void initializeDefaultTrackers(ApplicationLifecycleMonitor lifecycleMonitor,
                                                  SharedPreferences sharedPrefs,
                                                  ApplicationInfo applicationInfo,
                                                  SessionManager sessionManager,
                                                  Tracker tracker) {
        new InstallationTracker(tracker, sharedPrefs).initialize();
        new UpdateTracker(tracker, applicationInfo, sharedPrefs).initialize();
        new SessionTracker(tracker, sessionManager).initialize();
        new AppTracker(tracker, lifecycleMonitor).initialize();
    }

    private static String getDeviceFormFactor(Application application) {
        // A true resource value yields "tablet"; false yields "phone".
        return application.getResources().getBoolean(R.bool.lib_tracker_is_tablet) ? "tablet" : "phone";
    }

    /**
     * Wraps the database helper's raw DAO for Event in the EventDao that the Retrier and Marshall
     * work through.
     */
    private static EventDao initEventDao(Context context) {
        Dao eventCoreDao = TrackingDatabaseHelper.getInstance(context).dao(Event.class);
        return new EventDao(eventCoreDao);
    }
}
