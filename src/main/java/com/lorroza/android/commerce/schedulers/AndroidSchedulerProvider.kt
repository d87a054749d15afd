/*
 * Concrete SchedulerProvider that takes both schedulers as constructor arguments.
 */
package com.lorroza.android.commerce.schedulers

import io.reactivex.Scheduler

class AndroidSchedulerProvider(
    override val observeScheduler: Scheduler,
    override val subscribeScheduler: Scheduler
) : SchedulerProvider()
