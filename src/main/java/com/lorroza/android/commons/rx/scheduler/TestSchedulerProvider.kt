package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * @param computation the [Scheduler] to use for computation tasks
 * @param main the [Scheduler] to use for main thread tasks
 * @param io the [Scheduler] to use for disk i/o tasks
 * @param upload the [Scheduler] to use for upload tasks
 */
class TestSchedulerProvider : SchedulerProvider {
    /**
     * Trampoline runs each task on the calling thread, so test chains finish synchronously before
     * subscribe returns.
     */
    override val computation: Scheduler = Schedulers.trampoline()
    override val main: Scheduler = Schedulers.trampoline()
    override val io: Scheduler = Schedulers.trampoline()
    override val upload: Scheduler = Schedulers.trampoline()
}
