package com.lorroza.android.tracker.db.dao;

import java.sql.SQLException;

/**
 * One unit of database work, run by {@link Executor}.
 */
public interface DatabaseCallable<T> {
    T call() throws SQLException;
}
