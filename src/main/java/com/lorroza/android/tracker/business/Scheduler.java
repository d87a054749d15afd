package com.lorroza.android.tracker.business;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the marshall now and then at a fixed interval, so stored events keep being sent.
 */
public class Scheduler implements Runnable {

    private static final long INTERVAL_SECONDS = 30;

    private final Marshall marshall;
    private ScheduledExecutorService executor;

    public Scheduler(Marshall marshall) {
        this.marshall = marshall;
    }

    @Override
    public synchronized void run() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleWithFixedDelay(marshall, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    }
}
