/*
 * Decides which screen the app opens at startup and navigates there. start() runs two independent
 * Rx chains. One compares the stored notifications flag with the system value and records any
 * change. The other picks a route: the logged-out screen first, then the site chooser, then the
 * main screen as the fallback. Choosing the main screen sets isRoutedToMainScreen, so payments
 * setup (site config plus a forced account fetch) finishes before navigation happens. Alerts reach
 * observers through alertObservable.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.media.storage.FileCacher
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.push.PushNotification
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.android.squarespaceapp.ui.activities.ImportImagePushNotification
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.NotificationsEnabledProvider
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

@HiltViewModel
class StartupViewModel @Inject constructor(
    private val authStore: AuthStore,
    private val siteConfigRepository: SiteConfigRepository,
    private val schedulerProvider: SchedulerProvider,
    private val opEventLogger: OpEventLogger,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val productEventLogger: ProductEventLogger,
    private val notificationsEnabledProvider: NotificationsEnabledProvider,
    private val fileCacher: FileCacher,
    private val paymentsPayoutsFeature: PaymentsPayoutsFeature,
    private val paymentsClient: PaymentsClient
) : BaseRoutingViewModel<Router>() {

    /**
     * Set true only when defaultRoute succeeds, and reset after payments setup completes; it
     * decides whether initializePaymentsFeature does any work.
     */
    private var isRoutedToMainScreen = false

    private val logger = Logger(StartupViewModel::class)

    /**
     * Wraps the optional notification in a route that opens the main screen without animation.
     */
    private val mainScreenRoute: (pushNotification: PushNotification?) -> Route<Router> = { notification ->
        Route { startMainScreenNoAnim(notification) }
    }

    /**
     * Lazy, so the provider is read once on first use and later system toggles are not seen by
     * this instance.
     */
    private val areNotificationsEnabled by lazy {
        notificationsEnabledProvider.areNotificationsEnabled
    }

    /**
     * A null accountId means no user is logged in.
     */
    private fun isLoggedIn(): Boolean {
        return authStore.currentAuthId.accountId != null
    }

    /**
     * A null identifier means no site has been chosen yet.
     */
    private fun isSiteSelected(): Boolean {
        return authStore.currentAuthId.identifier != null
    }

    fun start(pushNotification: PushNotification? = null) {
        initialize {
            // The filter turns the Single into a Maybe that completes empty when the stored and
            // system values match. For example, stored true and system false emits, logs false and
            // stores false.
            Single.fromCallable { notificationSettingsRepository.notificationsEnabled }
                .filter { it != areNotificationsEnabled }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.computation)
                .subscribe({
                    logNotificationEnabledChange(areNotificationsEnabled)
                }, {
                    logger.warn { "An error occurred attempting to check if notifications are enabled" }
                })
                .addTo(this)

            // doOnError in handleRouting has already routed to the main screen before this error
            // callback logs the failure.
            handleRouting(pushNotification).subscribe({ logger.info("Start up complete") }, {
                logger.error("Start up failed", it)
            }).addTo(this)
        }
    }

    /**
     * Without a main-screen route, onComplete runs at once. Otherwise a coroutine loads site
     * config. A failure or missing websiteSettings calls onComplete without updating the feature
     * and leaves the flag set. Otherwise accounts are force-fetched and the feature is updated
     * before completing.
     */
    private fun initializePaymentsFeature(onComplete: () -> Unit) {
        if (isRoutedToMainScreen) {
            viewModelScope.launch {
                siteConfigRepository.getConfig()
                    .onFailure { logger.error(it) { "Unable to get websiteSettings from site config" } }
                    .getOrNull()?.websiteSettings
                    ?.let { websiteSettings ->
                        val result = paymentsClient.fetchAccountsIfNeeded(force = true)
                        val hasPaymentAccount = paymentsAccountFound(result)
                        paymentsPayoutsFeature.setWebsiteSettingsAndHasAccount(hasPaymentAccount, websiteSettings)
                        isRoutedToMainScreen = false
                        onComplete()
                    } ?: onComplete()
            }
        } else {
            onComplete()
        }
    }

    /**
     * Only an HttpException with code 404 means no account. Success or any other error counts as
     * found. For example, a 500 error gives true and a 404 gives false.
     */
    private fun paymentsAccountFound(result: Result<*>) =
        result.exceptionOrNull()?.let {
            if (it is HttpException && it.code() == 404) {
                logger.warn(it) { "Could not fetch Payment account details" }
                false
            } else true
        } ?: true

    /**
     * The event is logged at once. The new value is then written on the io scheduler, and the
     * outcome is logged on main.
     */
    private fun logNotificationEnabledChange(notificationsEnabled: Boolean) {
        // Log a system toggle for notifications enabled
        productEventLogger.notifications().onSystemToggle(notificationsEnabled)

        // Update the stored value for notifications enabled
        Completable.fromAction {
            notificationSettingsRepository.notificationsEnabled = notificationsEnabled
        }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                logger.info { "Updated notifications enabled preference." }
            }, {
                logger.warn(it) { "An error occurred when trying to update notifications enabled preference." }
            })
            .addTo(this)
    }

    /**
     * The first non-empty step wins. loginRoute is empty when logged in, siteSelectionRoute is
     * empty when a site is selected, and defaultRoute supplies the fallback. isSiteSelected() is
     * read when this chain is built, because Single.just takes a value.
     */
    private fun handleRouting(pushNotification: PushNotification?) =
        loginRoute(pushNotification)
            .switchIfEmpty(siteSelectionRoute())
            .switchIfEmpty(defaultRoute(pushNotification))
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { opEventLogger.start("native", "startUp", "route") }
            .doOnSuccess {
                // Navigation waits for the payments callback, so on the main-screen path these two
                // logs can run before the route is applied.
                initializePaymentsFeature { route(it) }
                logger.info("Route resolved, starting next screen")
                opEventLogger.success("native", "startUp", "route")
            }
            .doOnError {
                // On any routing error the app falls back to the main screen with no notification,
                // bypassing payments setup.
                route(mainScreenRoute(null))
                logger.error("Startup failed to resolve correct route - This should never happen!", it)
                opEventLogger.fail(
                    "native",
                    "startUp",
                    "route",
                    "Routing Failed",
                    it
                )
            }
            .ignoreElement()

    /**
     * Emits only when logged out. An import-image notification shows the login alert instead of
     * going straight to the welcome screen.
     */
    private fun loginRoute(pushNotification: PushNotification?): Maybe<Route<Router>> =
        Single.just(isLoggedIn())
            .filter { !it }
            .map {
                Route<Router> {
                    if (pushNotification is ImportImagePushNotification) {
                        showImportImageAlert()
                    } else {
                        startWelcomeScreenNoAnim()
                    }
                }
            }

    private fun siteSelectionRoute(): Maybe<Route<Router>> =
        Single.just(isSiteSelected()).filter { !it }.map { Route<Router> { startSiteChooserScreen() } }

    /**
     * Succeeds only if site config can be fetched. The lambda supplies the IllegalStateException
     * used when no config is available.
     */
    private fun defaultRoute(pushNotification: PushNotification?): Single<Route<Router>> =
        siteConfigRepository.get()
            .map {
                // Image URIs are copied into the app's cache before routing to the main screen
                val mutatedNotification = if (pushNotification is ImportImagePushNotification) {
                    // Each URI is passed through fileCacher.saveToCache, and the notification is
                    // rebuilt from the returned URIs, in the same order.
                    mainScreenRoute(
                        ImportImagePushNotification(pushNotification.imageUris.map { uri ->
                            fileCacher.saveToCache(uri)
                        })
                    )
                } else {
                    mainScreenRoute(pushNotification)
                }

                mutatedNotification
            }
            .toSingleOrError { IllegalStateException("Unable to prefetch site config before routing to app default screen") }
            .doOnSuccess { this.isRoutedToMainScreen = true }

    /**
     * Pressing the single positive button routes to the welcome screen without animation.
     */
    internal fun showImportImageAlert() {
        alert = AlertRenderable.Horizontal(
            TextRenderable.StringRes(R.string.external_import_logged_out_dialog_title),
            false,
            message = TextRenderable.StringRes(R.string.external_import_logged_out_dialog_message),
            positiveButton = AlertRenderable.ButtonRenderable(
                TextRenderable.StringRes(R.string.external_import_logged_out_dialog_button),
                onPressed = { route { startWelcomeScreenNoAnim() } }
            )
        )
    }

    /**
     * alertObservable is a PublishSubject, so observers subscribing after an alert is set do not
     * receive it.
     */
    val alertObservable: Subject<AlertRenderable> = PublishSubject.create<AlertRenderable>().log()
    /**
     * Delegated to alertObservable, so assigning alert in showImportImageAlert goes through that
     * subject.
     */
    private var alert by ExtendedDelegates.optionalSubject(alertObservable)
}
