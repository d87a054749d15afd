/*
 * ViewModel for the home screen's traffic overview card. It streams repository data, converted to
 * renderables, to the UI, runs a permission-gated refresh that reports loading state and
 * operational events, and picks what the analytics menu item opens. start() subscribes to the data
 * stream and then calls onRefresh(). onRefresh() reads account permissions twice: once to gate the
 * refresh and once to set isAdmin and menu visibility. onMenuItemClick() later reads that isAdmin
 * value. Every subscription is registered with this ViewModel through addTo.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.TrafficOverviewConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.TrafficOverviewRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficOverviewRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.router.TabSelector
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class TrafficOverviewViewModel @Inject constructor(
    private val authStore: AuthStore,
    private val trafficOverviewRepository: TrafficOverviewRepository,
    private val accountPermissionsRepository: AccountPermissionsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val renderableConverter: TrafficOverviewConverter,
    private val eventLogger: LegacyEventLogger,
    private val productEventLogger: ProductEventLogger,
    private val opEventLogger: OpEventLogger,
    private val tabSelector: TabSelector
) : BaseRoutingViewModel<Router>(), Refreshable {

    companion object {
        /**
         * Passed as extra section data on each start, fail and success operational event of the
         * load flow.
         */
        internal val OP_EVENT_SECTION_DATA: List<Pair<String, String>> =
            listOf("section" to "analytics")
    }

    /**
     * Stays null until the permission Single succeeds. A null or false value makes the menu click
     * open the external analytics app.
     */
    private var isAdmin: Boolean? = null

    internal var log = Logger(TrafficOverviewViewModel::class)

    /**
     * A BehaviorSubject replays the latest renderable to each new subscriber.
     */
    val dataObservable: Subject<TrafficOverviewRenderable> = BehaviorSubject.create()
    private var data by ExtendedDelegates.optionalSubject(dataObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject reaches only current subscribers, so errors emitted before the UI
     * subscribes are not replayed.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * Starts false, so the menu stays hidden until the permission check in onRefresh finishes.
     */
    val analyticsMenuVisibilityObservable: Subject<Boolean>
            = BehaviorSubject.createDefault(false)
    private var analyticsMenuVisibility by ExtendedDelegates.optionalSubject(analyticsMenuVisibilityObservable)

    fun start() {
        initialize {
            trafficOverviewRepository
                    .observe()
                    .map(renderableConverter::convertToRenderable)
                    .compose(schedulerProvider.observable())
                    .subscribe({
                        data = it
                    },
                    {
                        // By Rx rules an onError ends this subscription, so no later repository
                        // emissions reach the UI after a failure.
                        error = it
                        log.error("An error occurred when observing traffic overview", it)
                    })
                    .addTo(this)

            // Runs after the observe subscription is set up, so refreshed data reaches the UI
            // through the stream above.
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Without FULL_ACCESS the filter emits nothing, so flatMapCompletable completes without
        // calling observeRefresh. Loading still toggles on and off, and the op event reports
        // success.
        accountPermissionsRepository.get()
                .filter { it == AccountPermission.FULL_ACCESS }
                .doOnError{ log.debug { "An error occurred when checking account permissions" } }
                .flatMapCompletable {
                    trafficOverviewRepository
                            .observeRefresh()
                            .doOnSubscribe { log.debug { "Refreshing traffic overview" } }
                            .doOnComplete { log.debug { "Successfully refreshed traffic overview" } }
                            .doOnError { log.error("An error occurred when refreshing traffic overview", it) }
                }
                .compose(schedulerProvider.completable())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, so loading shows and the op event starts
                    // before the permission lookup.
                    isLoading = true
                    opEventLogger.start("native", "home", "load",
                            OP_EVENT_SECTION_DATA)
                }
                .doOnError {
                    // Failures from both the permission lookup and the refresh end up here.
                    // doAfterTerminate then clears loading on either outcome.
                    opEventLogger.fail("native", "home", "load",
                            it.localizedMessage, it, OP_EVENT_SECTION_DATA)
                }
                .doOnComplete { opEventLogger.success("native", "home", "load",
                        OP_EVENT_SECTION_DATA) }
                .doAfterTerminate { isLoading = false }
                .subscribe({}, { error = it })
                .addTo(this)

        // Reads permissions again, separately from the refresh. An empty result makes toSingle
        // fail, which hides the menu. A successful check shows the menu even for users without
        // full access, and only isAdmin records the difference.
        accountPermissionsRepository.get().toSingle()
                .map { it == AccountPermission.FULL_ACCESS }
                .compose(schedulerProvider.single())
                .doOnSuccess { isAdmin = it }
                .subscribe({ analyticsMenuVisibility = true },
                {
                    analyticsMenuVisibility = false
                    log.error(
                        "An error occurred when observing analyticsFeatureFlag isEnabledAdmin", it
                    )
                })
                .addTo(this)
   }

    /**
     * Returns true only for the analytics item, marking it consumed. Admins switch tabs, and
     * everyone else, including users whose check has not finished, gets the external deep link.
     */
    fun onMenuItemClick(itemId: Int) : Boolean {
        when (itemId) {
            R.id.action_open_analytics -> {
                if (isAdmin == true) {
                    openAnalyticsTab()
                } else {
                    openAnalyticsApp()
                }
                return true
            }
            else -> return false
        }
    }

    private fun openAnalyticsTab() {
        eventLogger.click("home", "openAnalyticsApp")
        productEventLogger.home().onTrafficOverviewCardClick()
        // Switches to the in-app analytics tab rather than leaving the app.
        tabSelector.selectTab(R.id.action_analytics)
    }

    /**
     * error() throws IllegalStateException when websiteId is null, so no click is logged and no
     * routing happens in that case.
     */
    private fun openAnalyticsApp() {
        val websiteId = authStore.currentAuthId.websiteId
                ?: error("The user's websiteId is null and cannot be at this point!")
        // Logs the same click events as openAnalyticsTab, so both paths are tracked the same way.
        eventLogger.click("home", "openAnalyticsApp")
        productEventLogger.home().onTrafficOverviewCardClick()

        route {
            startExternal()
                    .deepLinkToAnalytics(websiteId)
        }
    }
}
