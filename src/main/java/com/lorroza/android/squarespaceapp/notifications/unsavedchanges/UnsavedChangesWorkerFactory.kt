/*
 * Creates UnsavedChangesWorker instances through the ChildWorkerFactory interface. AuthStore and
 * ProductEventLogger are held as Providers and resolved only when a worker is created, not when
 * the factory itself is injected.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.lorroza.android.auth.AuthStore
import com.lorroza.android.squarespaceapp.business.ProductEventLogger
import com.lorroza.android.squarespaceapp.util.ThreadUtils
import com.lorroza.android.work.ChildWorkerFactory

import javax.inject.Inject
import javax.inject.Provider

class UnsavedChangesWorkerFactory @Inject constructor(
    private val authStore: Provider<AuthStore>,
    private val productEventLogger: Provider<ProductEventLogger>
) : ChildWorkerFactory {
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
        // Runs before the Provider get calls, so any construction those calls trigger is checked
        // against running on the main thread.
        ThreadUtils.assertNotMainThread()

        return UnsavedChangesWorker(
            appContext,
            params,
            authStore.get(),
            productEventLogger.get()
        )
    }
}
