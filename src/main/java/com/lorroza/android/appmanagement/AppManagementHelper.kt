/*
 * Runs a management check each time the app comes to the foreground and shows the result in a
 * dialog over the visible activity. register() must be called first, or no lifecycle callbacks
 * arrive. Activity start and stop keep a weak reference to the visible activity. Foregrounding
 * clears the shared preferences and starts one fetch through a ManagementRepository built from the
 * two source providers. Backgrounding cancels that fetch and dismisses the dialog.
 */
package com.lorroza.android.appmanagement

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider
import com.lorroza.android.appmanagement.providers.tos.TosProvider
import com.lorroza.android.appmanagement.providers.version.VersionBlacklistProvider
import com.lorroza.android.appmanagement.repository.ManagementRepository
import com.lorroza.android.appmanagement.ui.ManagementDialog
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.monitor.ActivityTransitionObserver
import com.lorroza.android.commons.app.monitor.AppTransitionObserver
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Holds at most one fetch subscription and one dialog at a time; shouldUseBff reaches only the
 * version provider, while provideRetrofitter reaches both providers.
 */
class AppManagementHelper(
    application: Application,
    applicationInfo: ApplicationInfo,
    private val applicationLifecycleMonitor: ApplicationLifecycleMonitor,
    private val opEventLogger: OpEventLogger,
    shouldUseBff: () -> Boolean  = { false },
    provideRetrofitter: () -> Retrofitter
) : AppTransitionObserver, ActivityTransitionObserver {

    // Weak so that an activity held here can still be garbage collected; null when no started
    // activity is known.
    private var currentActivity: WeakReference<Activity>? = null
    private var managementDialog: ManagementDialog? = null

    // The same file is handed to TosProvider and wiped on every foreground and on logout, so
    // stored values last only within one foreground session.
    private val preferences: SharedPreferences = application.getSharedPreferences(MANAGEMENT_PREF_KEY, Context.MODE_PRIVATE)

    private val managementRepository: ManagementRepository

    init {
        val packageName: String = applicationInfo.appLabel
        val versionName: String = applicationInfo.versionName
        // The repository receives these providers as a list in this order.
        val sourceProviders: Array<SourceProvider> = arrayOf(
            VersionBlacklistProvider(application, packageName, versionName, opEventLogger, shouldUseBff, provideRetrofitter),
            TosProvider(application, preferences, provideRetrofitter)
        )
        managementRepository = ManagementRepository(sourceProviders.asList())
    }

    // Non-null while a fetch subscription is live; triggerCheck uses it as its one-at-a-time
    // guard.
    private var inFlightDisposable: Disposable? = null

    fun register() {
        applicationLifecycleMonitor.registerForAppTransitions(this)
        applicationLifecycleMonitor.registerForActivityTransitions(this)
    }

    fun logout() {
        resetPreferences()
    }

    private fun resetPreferences() {
        preferences.edit().clear().apply()
    }

    override fun onActivityStart(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStop(activity: Activity) {
        // Compare before clearing: when moving between activities the next one starts before the
        // previous one stops, so an unconditional clear would drop the new activity.
        if (currentActivity?.get() == activity) {
          currentActivity = null
        }
    }

    override fun onAppForegrounded() {
        // Cleared before the fetch, so any provider reading these preferences starts from an empty
        // file each time.
        resetPreferences()
        triggerCheck()
    }

    override fun onAppBackgrounded() {
        stopCheck()
    }

    private fun isManagementDialogShowing() = managementDialog?.isShowing() == true

    private fun triggerCheck() {
        // One at a time - don't trigger if there's anything in flight, or dialog is being kept up.
        if (inFlightDisposable == null
                && !isManagementDialogShowing()) {
            LOG.verbose("Fetch Triggered")
            // The work runs on the io scheduler and results arrive on the main thread, where the
            // dialog is built; doAfterTerminate frees the guard after completion or error.
            inFlightDisposable = managementRepository.get()
                .doAfterTerminate { inFlightDisposable = null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showQualifiedDialog(it)
                }, { err ->
                    LOG.error("Fetch error", err)
                }, {
                    LOG.verbose("Fetch finished")
                })
        }
    }

    private fun discardInFlightFetches() {
        inFlightDisposable?.dispose()
        // Set by hand because doAfterTerminate does not run when a subscription is disposed;
        // without this line, triggerCheck would never fetch again.
        inFlightDisposable = null
    }

    private fun stopCheck() {
        discardInFlightFetches()
        managementDialog?.dismiss()
        // Dropping the reference makes isManagementDialogShowing report false, so the next
        // foreground can fetch.
        managementDialog = null
    }

    private fun showQualifiedDialog(providerModel: ProviderModel) {
        // A model that arrives while no activity is started, or while a dialog is already up, is
        // dropped rather than queued.
        currentActivity?.get()?.let { activity ->
            if (!activity.isFinishing && !isManagementDialogShowing()) {
                managementDialog = ManagementDialog(activity, providerModel, opEventLogger)
                managementDialog?.show()
            }
        }
    }

    companion object {
        private const val MANAGEMENT_PREF_KEY = "management_prefs"
        private val LOG = Logger(AppManagementHelper::class.java)
    }

}
