/*
 * Runs the user logout flow and reports its progress to the screen through three Rx subjects. When
 * the logout is forced, start logs out at once; otherwise it emits a confirmation alert whose
 * buttons call onConfirmed or onCancelled. logout sets the loading flag, clears local
 * repositories, credentials, cookies and the HTTP cache on the io scheduler, then triggers a
 * feature refresh. It switches back to the main scheduler and either routes to the startup screen
 * or emits the failure on errorObservable.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.api.environments.Env
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.commerce.business.CommerceLogoutHelper
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.siteconfig.repository.WebsiteAchievementRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper
import com.lorroza.android.squarespaceapp.business.UserAccountHelper
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.repository.RecycleBinRepository
import com.lorroza.android.squarespaceapp.repository.TrafficOverviewRepository
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracking.LegacyEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Cache

@HiltViewModel
class LogoutViewModel @Inject internal constructor(
        private val appManagementHelper: AppManagementHelper,
        private val generalPrefs: GeneralPrefs,
        private val sitesListRepository: SitesListRepository,
        private val siteConfigRepository: SiteConfigRepository,
        private val websiteAchievementRepository: WebsiteAchievementRepository,
        private val recycleBinRepository: RecycleBinRepository,
        private val eventRepository: EventRepository,
        private val eventLogger: LegacyEventLogger,
        private val cookieManager: CookieManager,
        private val schedulerProvider: SchedulerProvider,
        private val trafficOverviewRepository: TrafficOverviewRepository,
        private val clientDepot: ClientDepot,
        private val userAccountHelper: UserAccountHelper,
        private val siteSelectionHelper: SiteSelectionHelper,
        private val featureRefresher: FeatureRefresher,
        private val httpCache: Cache,
        private val analyticsLogoutHelper: LogOutHelper,
        private val commerceLogoutHelper: CommerceLogoutHelper,
        private val environment: Env
) : BaseRoutingViewModel<Router>() {

    /**
     * Holds the value passed to start, and the companion default until then.
     */
    private var isForcedLogout = DEFAULT_IS_FORCED_LOGOUT

    internal var log = Logger(LogoutViewModel::class)

    /**
     * A BehaviorSubject replays the latest alert, so a screen that subscribes late still receives
     * the pending confirmation prompt.
     */
    val alertObservable: Subject<AlertRenderable> = BehaviorSubject.create()

    /**
     * Required alert to show to the user
     */
    private var alert by OptionalSubjectDelegate(alertObservable)

    /**
     * A BehaviorSubject, so a new observer immediately gets the current loading state.
     */
    val isLoadingObservable: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Whether we are currently running the logout task.
     */
    private var isLoading by SubjectDelegate(isLoadingObservable, false)

    /**
     * A PublishSubject does not replay, so an error reaches only observers subscribed when it is
     * emitted.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>()

    private var error by OptionalSubjectDelegate(errorObservable)

    /**
     * Either starts clearing data right away or only shows the prompt and waits for a button
     * press.
     */
    fun start(isForcedLogout: Boolean) = initialize {
        this.isForcedLogout = isForcedLogout
        if (isForcedLogout) {
            logout()
        } else {
            emitConfirmationAlert()
        }
    }

    internal fun onConfirmed() {
        eventLogger.click("logOut", "confirm")
        logout()
    }

    /**
     * Only closes the screen; no store is touched, so the session stays intact.
     */
    internal fun onCancelled() {
        eventLogger.click("logOut", "cancel")
        route { closeScreen() }
    }

    private fun logout() {
        log.debug { "Clearing local stores and logging out." }
        eventLogger.logout()
        // Set before subscribing so the UI shows progress for the whole clear-and-refresh chain.
        isLoading = true
        // andThen subscribes to the refresh only after every clear has completed, so any clear
        // failure skips the refresh and goes to the error branch.
        clearStores()
                .andThen(triggerFeatureRefresh())
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    // Loading is reset in both branches so the progress indicator cannot stay on
                    // after the chain ends.
                    isLoading = false
                    route { startStartupScreen() }
                }) { e ->
                    isLoading = false
                    error = e
                    log.error("An error occurred while logging out.", e)
                }
                .addTo(this)
    }

    /**
     * Combines every local clear into one Completable, which the caller sequences before the
     * feature refresh.
     */
    private fun clearStores(): Completable {
        // Launched as a separate coroutine in viewModelScope, so its outcome does not affect
        // whether the returned Completable succeeds or fails.
        viewModelScope.launch { websiteAchievementRepository.clear() }
        // Merging with delayed errors lets every source run even if one fails; any errors are
        // emitted only after all sources have terminated.
        return Completable.mergeArrayDelayError(
                // Push unregistration reads the selected site (commerce's from the auth store that the analytics
                // log out clears), so it runs before the site and the tokens are cleared.
                Completable.fromAction {
                    commerceLogoutHelper.logout()
                    analyticsLogoutHelper.logOut()
                },
                sitesListRepository.clear(),
                siteConfigRepository.clear(),
                recycleBinRepository.clear(),
                trafficOverviewRepository.clear(),
                eventRepository.clear(),
                userAccountHelper.onAccountCleared(),
                siteSelectionHelper.onSiteSelectionCleared(),
                Completable.fromAction {
                    // Runs in order inside one action, so an exception here skips the steps after
                    // it in this block.
                    clientDepot.clearSecureTokens()
                    generalPrefs.clear()
                    appManagementHelper.logout()
                    removeCookies()
                    // Evicting the shared OkHttp cache means responses cached for the previous
                    // user are not served from the cache again.
                    httpCache.evictAll()
                }
        )
    }

    /**
     * Expires every cookie stored for the media-api subdomain of the current environment host. For
     * example, "a=1; b=2" yields the names a and b, and each is rewritten with an empty value and
     * Max-Age=-1, which expires it at once. getCookie returns null when no cookie is stored, and
     * then nothing is set.
     */
    internal fun removeCookies() {
        val siteUrl = "media-api." + environment.host
        val cachedCookie = cookieManager.getCookie(siteUrl)
        val cookies = cachedCookie?.split(";")?.map { it.split("=")[0].trim() }
        // the cookie value is unneeded since it's being deleted. we just need
        // to expunge the name value
        cookies?.forEach { cookieName ->
            cookieManager.setCookie(siteUrl,
                    "$cookieName=; Max-Age=-1")
        }
    }

    /**
     * Wrapping the call in fromAction delays it until subscription, so it runs on the io scheduler
     * and only after clearStores completes.
     */
    private fun triggerFeatureRefresh(): Completable = Completable.fromAction { featureRefresher.triggerRefresh() }

    /**
     * Both buttons feed back into this view model, so whichever the user presses decides between
     * logging out and closing the screen.
     */
    private fun emitConfirmationAlert() {
        alert = AlertRenderable.Horizontal(
                TextRenderable.StringRes(R.string.log_out_title),
                false,
                message = TextRenderable.StringRes(R.string.log_out_prompt),
                positiveButton = AlertRenderable.ButtonRenderable(TextRenderable.StringRes(R.string.log_out_title),
                        onPressed = {
                            onConfirmed()
                        }),
                negativeButton = AlertRenderable.ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_logout_cancel),
                        onPressed = {
                            onCancelled()
                        })
        )
    }

    companion object {
        const val DEFAULT_IS_FORCED_LOGOUT = false
    }
}
