/*
 * Supplies the two schedulers given at construction, unchanged, to the transformers that
 * SchedulerProvider builds.
 */
package com.lorroza.android.inventory.schedulers

import io.reactivex.Scheduler

class AndroidSchedulerProvider(
        private val observe: Scheduler,
        private val subscribe: Scheduler
) : SchedulerProvider() {

    override fun getObserveScheduler(): Scheduler = observe

    override fun getSubscribeScheduler(): Scheduler = subscribe
}
