/*
 * Builds the notification settings screen state: a fixed set of global switches followed by the
 * per-site settings, loaded together off the main thread and published to observers.
 * pullNotificationList runs on start and on each refresh. Around every load it raises and clears
 * the loading flag, then sends either the combined list or the failure to separate streams. The
 * unsaved-changes switch reads its state from the repository and writes toggles back to it,
 * logging each toggle as a product event.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.analytics.notificationsettings.AnalyticsNotificationSettingsViewModel
import com.lorroza.android.commerce.notificationsettings.CommerceNotificationSettingsViewModel
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.zipWith
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * View model to hold notification setting data.
 */
@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
        private val analyticsNotificationSettingsViewModel: AnalyticsNotificationSettingsViewModel,
        private val commerceNotificationSettingsViewModel: CommerceNotificationSettingsViewModel,
        private val notificationSettingsRepository: NotificationSettingsRepository,
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: ProductEventLogger
) : BaseRoutingViewModel<Router>() {

    internal val log = Logger(NotificationSettingsViewModel::class)

    /**
     * A BehaviorSubject keeps the last list, so a view that subscribes after a load still receives
     * it.
     */
    val notificationsObservable: Subject<List<NotificationSettingsRenderable>> = BehaviorSubject.create()

    private var notifications: List<NotificationSettingsRenderable>? by ExtendedDelegates.optionalSubject(notificationsObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()

    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject keeps no past value, so an error emitted before a view subscribes is never
     * delivered to that view.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>().log()

    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * This list is built once, at construction, and each pull resubscribes these Singles. Because
     * the unsaved-changes entry uses fromCallable, it re-reads the repository on every load. The
     * order here is the order of the switches on screen.
     */
    private val globalNotificationSettingList: List<Single<NotificationSettingsRenderable>> = listOf(
            commerceNotificationSettingsViewModel.storeInsightsNotificationSetting(),
            analyticsNotificationSettingsViewModel.analyticsInsightsReportNotificationSetting(),
            unsavedChangesNotification()
    )

    /**
     * The first load is wrapped in the base class's initialize.
     */
    fun start() = initialize {
        pullNotificationList()
    }

    fun onRefresh() {
        pullNotificationList()
    }

    internal fun pullNotificationList() {

        // Single.concat emits in list order, so the global switches keep the same order on each
        // load; if any one fails, the whole load fails.
        val globalSetting = Single.concat(globalNotificationSettingList)
                .toList()

        // Global switches come first, followed by the per-site settings
        globalSetting.zipWith(analyticsNotificationSettingsViewModel.getNotificationsSettings()) { switchesList, sitesList ->
            val list = mutableListOf<NotificationSettingsRenderable>()
            // The switches go first, so with 3 switches and 2 sites, indices 0 to 2 are switches
            // and 3 to 4 are sites.
            list.addAll(switchesList)
            list.addAll(sitesList)

            return@zipWith list
        }.subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe {
                    // This is set on the main scheduler just before the work starts on io.
                    isLoading = true
                }.doAfterTerminate {
                    // It runs after either success or error, so the flag clears whichever way the
                    // load ends.
                    isLoading = false
                }
                .subscribe({
                    // The whole list is replaced on each successful load, never merged with the
                    // previous one.
                    notifications = it
                }, {
                    log.error(it) { "An error occurred fetching notification setting items" }
                    // The failure goes to errorObservable, and notifications keeps whatever it
                    // held before.
                    error = it
                })
                .addTo(this)

    }

    /**
     * The repository read is deferred until subscription and runs on the io scheduler.
     */
    internal fun unsavedChangesNotification(): Single<NotificationSettingsRenderable> {
        // The click handler persists the new state first, then logs the toggle under the
        // "wip-reminder" key.
        val onClick: (Boolean) -> Unit = {
            setUnsavedChangesNotification(it)
            eventLogger.notifications().onToggle(it, "wip-reminder")
        }
        return Single.fromCallable {
            notificationSettingsRepository.unsavedChangesEnabled
        }.subscribeOn(schedulerProvider.io)
                .doOnError {
                    // This only logs; the error still propagates, so the concat in
                    // pullNotificationList fails the whole load.
                    log.error(it) { "Error looking up UnsavedChangesEnabled" }
                }.map {
                    NotificationSettingsRenderable.Switch(
                            title = TextRenderable.StringRes(resId = R.string.notification_settings_unsaved_changes_label),
                            isEnabled = it
                    ).apply {
                        this.onClick = onClick
                    }
                }
    }

    /**
     * This write is fire-and-forget. Success is only logged, while a failure also reaches
     * errorObservable.
     */
    internal fun setUnsavedChangesNotification(isEnabled: Boolean) {

        Completable.fromAction {
            notificationSettingsRepository.unsavedChangesEnabled = isEnabled
        }.subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    log.info { "Updated unsaved changes notification preference." }
                }, {
                    error = it
                    log.warn(it) { "An error occurred when trying to update unsaved changes notification preference." }
                })
                .addTo(this)

    }

    public override fun onCleared() {
        super.onCleared()
        // The injected analytics view model, which supplies part of each pull, is disposed here as
        // well.
        analyticsNotificationSettingsViewModel.dispose()
    }
}
