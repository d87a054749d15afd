/*
 * Opens tracker.db through ORMLite, creating the Event table on first open and handing out DAOs
 * for the tables. getInstance builds the helper once, under the class lock, and later calls return
 * that helper whatever context they pass. Failures to create or drop the table or to build a DAO
 * are logged and rethrown as IllegalStateException.
 */
package com.lorroza.android.tracker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;

/**
 * The tracker's SQLite database, holding stored events until they are sent. One instance per
 * process; an upgrade drops and recreates the event table.
 */
public class TrackingDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final Logger LOG = new Logger(TrackingDatabaseHelper.class);

    private static final String DATABASE_NAME = "tracker.db";
    /**
     * Raising this number makes the next open run onUpgrade, which discards every stored event
     * that has not been sent yet.
     */
    private static final int DATABASE_VERSION = 1;

    private static TrackingDatabaseHelper instance;

    private TrackingDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized TrackingDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the helper does not
            // hold on to an activity that passed itself.
            instance = new TrackingDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Event.class);
        } catch (SQLException e) {
            LOG.error("Failed to create the event table", e);
            // onCreate cannot throw SQLException, so the failure is rethrown unchecked and the
            // database open fails.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors from the drop, so a missing table does not stop the
            // table from being created again.
            TableUtils.dropTable(connectionSource, Event.class, true);
        } catch (SQLException e) {
            LOG.error("Failed to drop the event table", e);
            throw new IllegalStateException(e);
        }
        // The table comes back empty, with the columns Event declares now.
        onCreate(database, connectionSource);
    }

    /**
     * The ORMLite DAO for the given table class.
     */
    public <D extends Dao<T, ?>, T> D dao(Class<T> clazz) {
        try {
            // The DAO comes back typed as the caller's D, so a D that does not match the table's
            // DAO fails at the caller, not here.
            return getDao(clazz);
        } catch (SQLException e) {
            LOG.error("Failed to create a DAO for " + clazz.getSimpleName(), e);
            throw new IllegalStateException(e);
        }
    }
}
