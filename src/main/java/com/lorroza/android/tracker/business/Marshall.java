/*
 * A Runnable that does no loading itself when run; it posts a task to the queue, and that task
 * reads the unsent events from the DAO and, when there are any, passes them to the send queue as
 * one batch.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import java.util.List;

/**
 * Loads the stored, unsent events on the queue thread and hands them to the send queue.
 */
public class Marshall implements Runnable {

    private final SendQueue sendQueue;
    private final EventDao eventDao;
    private final Queue queue;

    public Marshall(SendQueue sendQueue, EventDao eventDao, Queue queue) {
        this.sendQueue = sendQueue;
        this.eventDao = eventDao;
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.queue(new Runnable() {
            @Override
            public void run() {
                List<Event> events = eventDao.getAllUnsentEvents();
                if (events != null && !events.isEmpty()) {
                    sendQueue.queueBatch(events);
                }
            }
        });
    }
}
