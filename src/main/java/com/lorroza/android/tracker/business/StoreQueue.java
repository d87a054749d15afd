/*
 * Posts event storage and bulk deletion to the shared Queue, so database writes through the
 * Retrier happen on its worker thread in posting order.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;

/**
 * Queues Event objects to be stored in the background.
 */
public class StoreQueue {
    private final static Logger LOG = new Logger(StoreQueue.class);

    private final Queue queue;
    private final Retrier retrier;

    public StoreQueue(Queue queue, Retrier retrier) {
        this.queue = queue;
        this.retrier = retrier;
    }

    public void queue(final Event event) {
        queue.queue(new Runnable() {
            @Override
            public void run() {
                retrier.store(event);
            }
        });
    }

    /**
     * Pending tasks are dropped first, so stores queued earlier are not written after the delete.
     * The delete is then queued behind any task already running, and a failure is only logged.
     */
    public void clearExistingEvents() {
        queue.clearAllEvents();
        queue.queue(new Runnable() {
            @Override
            public void run() {
                try {
                    retrier.clearAllEvents();
                } catch (SQLException se) {
                    LOG.error("Failed to clear events", se);
                }
            }
        });
    }
}
