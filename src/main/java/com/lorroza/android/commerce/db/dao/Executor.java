/*
 * Runs a DatabaseCallable and returns its result, rethrowing any SQLException as a
 * RuntimeException that carries it as the cause.
 */
package com.lorroza.android.commerce.db.dao;

import java.sql.SQLException;

public class Executor {


    private Executor() {
    }

    public static <T> T execute(final DatabaseCallable<T> call) {
        try {
            return call.call();
        } catch (final SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
