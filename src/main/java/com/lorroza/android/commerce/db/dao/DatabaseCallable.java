/*
 * A Callable-like task that may throw only SQLException, which Executor then rethrows unchecked.
 */
package com.lorroza.android.commerce.db.dao;

import java.sql.SQLException;

public interface DatabaseCallable<T> {
    T call() throws SQLException;
}
