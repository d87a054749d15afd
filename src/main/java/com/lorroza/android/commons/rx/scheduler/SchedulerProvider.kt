package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler

/**
 * Schedulers used to create tasks for various task thread purposes. By using a [SchedulerProvider]
 * throughout the application we can unit test Rx chains as well as simulate asynchronous and
 * synchronous tasks
 */
interface SchedulerProvider {
    val computation: Scheduler
    val main: Scheduler
    val io: Scheduler
    /**
     * Kept apart from io so an implementation can send uploads to a different pool.
     */
    val upload: Scheduler
}
