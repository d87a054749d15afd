/*
 * Registers AnalyticsUpdateWorker.Factory in a Dagger map of ChildWorkerFactory bindings, keyed by
 * the worker class through WorkerKey, so a lookup by that class yields this factory.
 */
package com.lorroza.android.analytics.di.module

import com.lorroza.android.analytics.pull.AnalyticsUpdateWorker
import com.lorroza.android.work.ChildWorkerFactory
import com.lorroza.android.work.WorkerKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerModule {
    @Binds
    @IntoMap
    @WorkerKey(AnalyticsUpdateWorker::class)
    fun bindAnalyticsUpdateWorker(factory: AnalyticsUpdateWorker.Factory): ChildWorkerFactory
}
