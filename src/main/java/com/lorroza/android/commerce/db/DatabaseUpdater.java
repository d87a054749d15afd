package com.lorroza.android.commerce.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.commons.util.Logger;

import java.sql.SQLException;

/**
 * Brings the ORMLite schema up to the helper's version. Every table holds a cache of server data,
 * so an upgrade from any older version drops the tables and creates them again; the next pull
 * fills them.
 */
public class DatabaseUpdater {

    private static final Logger LOG = new Logger(DatabaseUpdater.class);

    private final ConnectionSource connectionSource;
    private final DatabaseHelper helper;

    public DatabaseUpdater(ConnectionSource connectionSource, DatabaseHelper helper) {
        this.connectionSource = connectionSource;
        this.helper = helper;
    }

    public void updateDatabaseSchema(int oldVersion) {
        LOG.info("Recreating tables of schema version " + oldVersion);
        try {
            for (Class tableClass : DatabaseHelper.TABLES) {
                TableUtils.dropTable(connectionSource, tableClass, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // onCreate creates the tables through the connection source alone.
        helper.onCreate(null, connectionSource);
    }
}
