/*
 * Dagger module that supplies RxJava schedulers as singletons, each bound under a @Named string
 * constant. The legacy SchedulerProvider is built from the main and IO bindings, so Dagger
 * resolves those two first and passes them in. Uploads get a separate scheduler built by
 * FixedPoolScheduler from CONCURRENT_UPLOADS.
 */
package com.lorroza.android.inventory.internal.module

import android.os.Looper

import com.lorroza.android.commons.rx.scheduler.FixedPoolScheduler
import com.lorroza.android.inventory.schedulers.AndroidSchedulerProvider
import com.lorroza.android.inventory.schedulers.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
class ThreadingModule {

    companion object {
        const val SCHEDULER_MAIN = "commerce_scheduler_main"
        const val SCHEDULER_IO = "commerce_scheduler_io"
        const val SCHEDULER_UPLOAD = "commerce_scheduler_upload"
        const val SCHEDULER_COMPUTATION = "commerce_scheduler_computation"

        const val COMMERCE_SCHEDULER_PROVIDER = "commerce_scheduler_provider"

        /**
         * This is the pool size passed to FixedPoolScheduler.boundedPoolOf for the upload
         * scheduler.
         */
        const val CONCURRENT_UPLOADS = 4
    }

    /**
     * This is to support the legacy path for internal commerce code.  See
     * [com.lorroza.android.inventory.schedulers.SchedulerProvider] and
     * [com.lorroza.android.inventory.schedulers.AndroidSchedulerProvider] for more information.
     */
    @Provides
    @Singleton
    fun providesLegacySchedulerProvider(
            @Named(SCHEDULER_MAIN) main: Scheduler,
            @Named(SCHEDULER_IO) background: Scheduler
    ): SchedulerProvider =
        AndroidSchedulerProvider(main, background)

    /**
     * Schedulers.io() grows its thread pool on demand for blocking calls. This binding is also the
     * background scheduler of the legacy provider.
     */
    @Provides
    @Singleton
    @Named(SCHEDULER_IO)
    fun providesNetworkScheduler(): Scheduler = Schedulers.io()

    /**
     * Passing true requests asynchronous messages, so posted work is not held behind vsync
     * synchronization barriers.
     */
    @Provides
    @Singleton
    @Named(SCHEDULER_MAIN)
    fun providesMainThreadScheduler(): Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)

    @Provides
    @Singleton
    @Named(SCHEDULER_UPLOAD)
    fun providesUploadScheduler(): Scheduler {
        return FixedPoolScheduler.boundedPoolOf(CONCURRENT_UPLOADS)
    }

    /**
     * Schedulers.computation() is sized to the CPU count and is meant for non-blocking work.
     */
    @Provides
    @Singleton
    @Named(SCHEDULER_COMPUTATION)
    fun providesComputationScheduler(): Scheduler = Schedulers.computation()
}
