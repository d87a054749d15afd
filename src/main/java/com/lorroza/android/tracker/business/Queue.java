/*
 * Runs posted Runnables one at a time, in posting order, on a single background thread. Callers
 * post with queue(), and clearAllEvents() drops everything the worker has not yet taken.
 * startQueueProcessing() must be called once to start the worker; tasks posted before then wait in
 * the queue.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public class Queue {
    private final static Logger LOG = new Logger(Queue.class);
    private final LinkedBlockingQueue<Runnable> dispatcherQueue = new LinkedBlockingQueue<Runnable>();
    private final Object lock = new Object();	// Keeps queueing and clearing from being interleaved.

    private DispatchingThread thread;

    public Queue() {

    }

    public void startQueueProcessing() {
        // A second call throws IllegalStateException instead of starting a second consumer, which
        // keeps execution to one task at a time.
        if (thread != null) {
            throw new IllegalStateException("Queue processing has already begun!");
        }
        thread = new DispatchingThread();
        thread.start();
    }

    void queue(Runnable runnable) {
        synchronized (lock) {
            dispatcherQueue.add(runnable);
        }
    }

    /**
     * A task the worker has already taken still runs; only pending tasks are removed.
     */
    void clearAllEvents() {
        synchronized (lock) {
            dispatcherQueue.clear();
        }
    }

    private class DispatchingThread extends Thread {
        DispatchingThread() {
            super("DispatchingThread");
        }

        @Override
        public void run() {
            // Loops for the life of the process. An interrupt or a RuntimeException from one task
            // is swallowed, so the next task still runs.
            while (true) {
                try {
                    Runnable event = dispatcherQueue.take();
                    event.run();
                } catch (InterruptedException e) {
                } catch (RuntimeException e) {
                }
            }
        }
    }

}
