/*
 * Builds the app's Rx schedulers once each under string qualifiers. It exposes them through two
 * SchedulerProvider types: the app's legacy one, with main and io only, and the commons one, with
 * all four. Both are built from the same singleton schedulers, so either provider hands out the
 * same underlying Scheduler instances.
 */
package com.lorroza.android.squarespaceapp.internal.module

import android.os.Looper
import com.lorroza.android.commons.rx.scheduler.FixedPoolScheduler
import com.lorroza.android.squarespaceapp.schedulers.AndroidSchedulerProvider
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton

@Module
class ThreadingModule {

    @Provides
    @Singleton
    fun providesLegacySchedulerProvider(
        @Named(SCHEDULER_MAIN) main: Scheduler,
        @Named(SCHEDULER_IO) background: Scheduler
    ): SchedulerProvider {
        return AndroidSchedulerProvider(
            main,
            background
        )
    }

    @Provides
    @Named(SCHEDULER_IO)
    @Singleton
    fun providesNetworkScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    @Named(SCHEDULER_MAIN)
    @Singleton
    fun providesMainThreadScheduler(): Scheduler {
        // The second argument asks RxAndroid for asynchronous messages, which are not held behind
        // the main looper's sync barriers.
        return AndroidSchedulers.from(Looper.getMainLooper(), true)
    }

    @Provides
    @Named(SCHEDULER_UPLOAD)
    @Singleton
    fun providesUploadScheduler(): Scheduler {
        // Pool size is CONCURRENT_UPLOADS, so upload work is spread over at most four workers.
        return FixedPoolScheduler.boundedPoolOf(CONCURRENT_UPLOADS)
    }

    @Provides
    @Named(SCHEDULER_COMPUTATION)
    @Singleton
    fun providesComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    /**
     * This is the commons SchedulerProvider that FeaturesModule waits on when initializing the
     * feature client.
     */
    @Provides
    @Singleton
    fun providesSchedulerProvider(
        @Named(SCHEDULER_MAIN) mainScheduler: Scheduler,
        @Named(SCHEDULER_IO) ioScheduler: Scheduler,
        @Named(SCHEDULER_UPLOAD) uploadScheduler: Scheduler,
        @Named(SCHEDULER_COMPUTATION) computationScheduler: Scheduler
    ): com.lorroza.android.commons.rx.scheduler.SchedulerProvider {

        // Each getter returns the scheduler captured at creation, so repeated reads give the same
        // instance.
        return object :
            com.lorroza.android.commons.rx.scheduler.SchedulerProvider {

            override val computation: Scheduler
                get() = computationScheduler

            override val main: Scheduler
                get() = mainScheduler

            override val io: Scheduler
                get() = ioScheduler

            override val upload: Scheduler
                get() = uploadScheduler
        }
    }

    /**
     * These strings are the Dagger qualifiers, so every injection site must use the same constant
     * to get the matching scheduler.
     */
    companion object {
        const val SCHEDULER_MAIN = "scheduler_main"
        const val SCHEDULER_IO = "scheduler_io"
        const val SCHEDULER_UPLOAD = "scheduler_upload"
        const val SCHEDULER_COMPUTATION = "scheduler_computation"

        const val CONCURRENT_UPLOADS = 4
    }

}
