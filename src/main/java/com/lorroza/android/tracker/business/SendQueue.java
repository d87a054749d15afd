/*
 * Wraps a batch send in a task on the shared Queue, so Sender.sendBatch runs on the worker thread
 * after any earlier tasks.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.util.List;

/**
 * Queues events to be sent in the background.
 */
public class SendQueue {
    private final static Logger LOG = new Logger(SendQueue.class);

    private final Queue queue;
    private final Sender sender;

    public SendQueue(Queue queue, Sender sender) {
        this.queue = queue;
        this.sender = sender;
    }

    /**
     * The list is captured by reference, so any change made to it before the task runs is seen by
     * the send.
     */
    public void queueBatch(final List<Event> events) {
        queue.queue(new Runnable() {
            @Override
            public void run() {
                sender.sendBatch(events);
            }
        });
    }
}
