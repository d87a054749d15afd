/*
 * Manages persisted Event rows through EventDao. It inserts new events, counts failed attempts,
 * and deletes events when retries are cancelled or the limit is reached. An id of 0 marks an event
 * that has never been stored, and a positive id marks one that exists in the database.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;
import java.util.List;

public class Retrier {

    final static int RETRY_LIMIT = 5;

    private final EventDao eventDao;

    public Retrier(EventDao eventDao) {
        this.eventDao = eventDao;
    }

    public void cancelRetries(Event stored) {
        // Events that were never stored have no row to delete, so they are skipped.
        if (stored.getId() > 0) {
            eventDao.delete(stored);
        }
    }
    
    public void cancelRetries(List<Event> userEvents) {
        for (Event userEvent : userEvents) {
            cancelRetries(userEvent);
        }
    }

    public void handleRetry(Event stored) {
        // Trace: a new event (id 0) is inserted. A stored event with retryCount 4 is bumped to 5
        // and updated. On its next failure, 5 is not below RETRY_LIMIT 5, so it is deleted.
        if (stored.getId() == 0) {
            // Never been stored, so store it
            store(stored);
        } else if (stored.getRetryCount() < RETRY_LIMIT) {
            // Retry because we havent reached the retry limit yet
            stored.setRetryCount(stored.getRetryCount() + 1);
            eventDao.update(stored);
        } else {
            // Delete because retry limit has been reached.
            eventDao.delete(stored);
        }
    }

    public void handleRetry(List<Event> batch) {
        for (Event event : batch) {
            handleRetry(event);
        }
    }

    /**
     * A null event is ignored rather than passed to the DAO.
     */
    public void store(Event stored) {
        if (stored != null) {
            eventDao.insert(stored);
        }
    }

    /**
     * Removes every stored event; an SQLException goes back to the caller.
     */
    public void clearAllEvents() throws SQLException {
        eventDao.deleteAll();
    }
}
