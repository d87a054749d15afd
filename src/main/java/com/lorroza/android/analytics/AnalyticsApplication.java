/*
 * Starts the app process: if required split APKs are missing it logs and stops. Otherwise it
 * installs the RxJava error handler, then in one guarded block sets up the global Picasso loader,
 * migrates stored data and registers app management. Of the injected fields, only
 * dataStoreMigrator and appManagementHelper are used here.
 */
package com.lorroza.android.analytics;

import android.app.Application;
import android.content.Context;

import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.util.RxJavaErrorHandler;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import javax.inject.Inject;

public class AnalyticsApplication extends Application {
    /**
     * 10 * 1000 gives 10,000, the maxSize handed to Picasso's LruCache.
     */
    private static final int IMAGE_CACHE_SIZE = 10 * 1000; // cache size in bytes
    private static final Logger LOG = new Logger(AnalyticsApplication.class);

    @Inject
    ClientDepot clientDepot;
    @Inject
    AppManagementHelper appManagementHelper;
    @Inject
    DataStoreMigrator dataStoreMigrator;
    @Inject
    MetaDataStore metaDataStore;

    /**
     * Casts the application context, so it throws ClassCastException if that context is not an
     * AnalyticsApplication.
     */
    public static AnalyticsApplication from(Context context) {
        return (AnalyticsApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // Returns before super.onCreate(), so no later setup runs once Play Core has disabled the
        // app.
        if (isApplicationMissingVitalComponents()) {
            LOG.error("Application is missing vital components and cannot proceed startup.");
            return;
        }

        super.onCreate();
        RxJavaErrorHandler.initErrorHandler();

        // An exception here is logged and swallowed, so startup goes on but the remaining steps
        // are skipped.
        try {
            Logger.setQuiet(true);

            initUi();
            dataStoreMigrator.migrate();
            appManagementHelper.register();
        } catch (Exception e) {
            LOG.error("Initialization failed! " + e.getMessage(), e);
        }
    }

    private void initUi() throws IOException {
        LOG.info("Initializing UI...");

        Picasso.Builder picassoBuilder = new Picasso.Builder(this);
        picassoBuilder.memoryCache(new LruCache(IMAGE_CACHE_SIZE));
        // setSingletonInstance throws IllegalStateException if a singleton already exists, so this
        // must run once, before any Picasso.get().
        Picasso.setSingletonInstance(picassoBuilder.build());
    }

    private boolean isApplicationMissingVitalComponents() {
        return MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits();
    }
}
