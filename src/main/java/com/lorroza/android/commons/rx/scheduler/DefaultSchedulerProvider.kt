package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @param computation the [Scheduler] to use for computation tasks
 * @param main the [Scheduler] to use for main thread tasks
 * @param io the [Scheduler] to use for disk i/o tasks
 * @param upload the [Scheduler] to use for upload tasks
 */
class DefaultSchedulerProvider : SchedulerProvider {
    override val computation: Scheduler = Schedulers.computation()
    override val main: Scheduler = AndroidSchedulers.mainThread()
    override val io: Scheduler = Schedulers.io()
    /**
     * Upload work shares the io scheduler, so uploads and disk tasks take threads from the same
     * cached pool.
     */
    override val upload: Scheduler = Schedulers.io()
}
