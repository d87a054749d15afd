package com.lorroza.android.tracker.db.dao;

import com.lorroza.android.commerce.db.dao.DatabaseCallable;
import com.lorroza.android.commons.util.Logger;

import java.sql.SQLException;

/**
 * Runs database work on the calling thread. A SQLException is logged and yields null, so
 * tracking never fails the caller.
 */
final class Executor {

    private static final Logger LOG = new Logger(Executor.class);

    private Executor() {
    }

    static <T> T execute(DatabaseCallable<T> callable) {
        try {
            return callable.call();
        } catch (SQLException e) {
            LOG.error("Database operation failed", e);
            return null;
        }
    }
}
