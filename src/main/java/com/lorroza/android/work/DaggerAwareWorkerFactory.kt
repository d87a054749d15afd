package com.lorroza.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app's WorkManager factory: builds each worker through the [ChildWorkerFactory] bound for
 * its class. A worker class with no binding returns null, so WorkManager falls back to its default
 * factory.
 */
class DaggerAwareWorkerFactory @Inject constructor(
    private val workerFactoryMap: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factoryProvider = workerFactoryMap.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?: return null
        return factoryProvider.get().create(appContext, workerParameters)
    }
}
