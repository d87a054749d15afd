/*
 * Hands the two schedulers given at construction to SchedulerProvider, which builds its
 * transformers from them; this class chooses no schedulers itself.
 */
package com.lorroza.android.squarespaceapp.schedulers

import io.reactivex.Scheduler

class AndroidSchedulerProvider(
    private val observe: Scheduler,
    private val subscribe: Scheduler
) : SchedulerProvider() {

    override fun getObserveScheduler(): Scheduler {
        return observe
    }

    override fun getSubscribeScheduler(): Scheduler {
        return subscribe
    }

}
