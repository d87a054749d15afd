/*
 * Supplies the RxJava schedulers the commerce code runs on, each as a singleton keyed by a name
 * constant. The main-thread and IO schedulers are also combined into one SchedulerProvider, so
 * callers can take either the provider or a single named scheduler.
 */
package com.lorroza.android.commerce.internal.module

import android.os.Looper
import com.lorroza.android.commerce.schedulers.AndroidSchedulerProvider
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commons.rx.scheduler.FixedPoolScheduler
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class ThreadingModule {

    companion object {

        /**
         * Sets the thread count of the upload pool, so at most 4 upload tasks run at the same
         * time.
         */
        const val CONCURRENT_UPLOADS = 4

        const val SCHEDULER_MAIN = "commerce_scheduler_main"
        const val SCHEDULER_IO = "commerce_scheduler_io"
        const val SCHEDULER_UPLOAD = "commerce_scheduler_upload"
        const val SCHEDULER_COMPUTATION = "commerce_scheduler_computation"

        const val COMMERCE_SCHEDULER_PROVIDER = "commerce_scheduler_provider"
    }

    /**
     * Takes the named main and IO schedulers, so the provider shares the same singletons that are
     * injected directly.
     */
    @Provides
    @Singleton
    fun providesLegacySchedulerProvider(
        @Named(SCHEDULER_MAIN) main: Scheduler,
        @Named(SCHEDULER_IO) background: Scheduler
    ): SchedulerProvider {
        return AndroidSchedulerProvider(main, background)
    }

    @Provides
    @Singleton
    @Named(SCHEDULER_IO)
    fun providesNetworkScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Singleton
    @Named(SCHEDULER_MAIN)
    fun providesMainThreadScheduler(): Scheduler {
        // Passing true makes the main looper handler post asynchronous messages, so the work is
        // not held back by the looper's sync barriers.
        return AndroidSchedulers.from(Looper.getMainLooper(), true)
    }

    @Provides
    @Singleton
    @Named(SCHEDULER_UPLOAD)
    fun providesUploadScheduler(): Scheduler {
        // Gives uploads their own pool of CONCURRENT_UPLOADS threads, so uploads do not take
        // threads from the shared IO scheduler.
        return FixedPoolScheduler.boundedPoolOf(CONCURRENT_UPLOADS)
    }

    @Provides
    @Singleton
    @Named(SCHEDULER_COMPUTATION)
    fun providesComputationScheduler(): Scheduler = Schedulers.computation()
}
