/*
 * Drives the home screen through Rx subjects for loading, errors, toolbar menu items, the ordered
 * home cards and an unread-messages flag, each paired with a private property delegated to it.
 * start() runs its setup inside initialize: it sets the menu items, builds the card stream, logs
 * two experiments and starts push-token registration. The card stream combines one visibility
 * observable per card type, keeps the visible types, orders them with homeCardOrderingHelper and
 * emits placeholders tagged with an optional refresh id. onRefresh rebuilds that stream with a new
 * id and shows loading for a fixed time. Every subscription is added to this view model with
 * addTo.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.analytics.features.AnalyticsFeatures
import com.lorroza.android.asset.di.AssetManagerFeatureFlag
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature
import com.lorroza.android.squarespaceapp.conversion.RecentsConverter
import com.lorroza.android.squarespaceapp.conversion.SuggestedActionsConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.db.featuresmessaging.FeaturesMessagingProvider
import com.lorroza.android.squarespaceapp.extensions.any
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.featureflags.IpsHomeAwareness
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.FeatureMessageRepository
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository
import com.lorroza.android.squarespaceapp.repository.FirebaseTokenRepository
import com.lorroza.android.squarespaceapp.repository.SetUpPosRepository
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder
import com.lorroza.android.squarespaceapp.ui.views.HomeCardType
import com.lorroza.android.squarespaceapp.util.BuildConfigReader
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Hilt supplies every dependency; assetManagerEnabled is read in emitOrderedCards to decide
 * whether the suggested actions card takes part at all.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: LegacyEventLogger,
        private val opEventLogger: OpEventLogger,
        private val productEventLogger: ProductEventLogger,
        private val buildConfigReader: BuildConfigReader,
        private val feedbackRepository: FeedbackRepository,
        private val accountPermissionsRepository: AccountPermissionsRepository,
        private val homeCardOrderingHelper: HomeCardOrderingHelper,
        private val siteConfigRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository,
        private val setUpPosRepository: SetUpPosRepository,
        private val settingsRepository: SettingsRepository,
        private val recentsConverter: RecentsConverter,
        private val suggestedActionsConverter: SuggestedActionsConverter,
        private val featureClient: FeatureClient,
        private val featuresMessagingProvider: FeaturesMessagingProvider,
        private val featureMessageRepository: FeatureMessageRepository,
        private val userStore: UserStore,
        private val firebaseTokenRepository: FirebaseTokenRepository,
        private val prefs: GeneralPrefs,
        @AssetManagerFeatureFlag private val assetManagerEnabled: Boolean,
        private val paymentsPayoutsFeature: PaymentsPayoutsFeature) : BaseRoutingViewModel<Router>(), Refreshable {

    /**
     * Mutable and internal so tests can swap in their own logger.
     */
    @VisibleForTesting
    internal var log: Logger = Logger(HomeViewModel::class)

    /**
     * Events
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Errors use a PublishSubject, so only current subscribers see them and nothing is replayed;
     * the BehaviorSubjects below hand the latest value to late subscribers.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    val homeCardsObservable: Subject<List<HomeCardPlaceholder>> = BehaviorSubject.create()

    /**
     * Also a PublishSubject: a subscriber that attaches after findUnreadFeatureMessages has
     * finished does not receive that result.
     */
    val hasNewMessagesObservable: Subject<Boolean> = PublishSubject.create()


    /**
     * Properties
     */
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * Starts as an empty map; start() merges its entries in with plus, which keeps other keys and
     * replaces the two ids it sets.
     */
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf<Int, MenuItemRenderable>())
    /**
     * No initial value, so homeCardsObservable stays empty until the first non-empty ordered card
     * list arrives.
     */
    private var homeCards by ExtendedDelegates.optionalSubject(homeCardsObservable)

    private var hasNewMessages: Boolean by ExtendedDelegates.subject(hasNewMessagesObservable, false)

    /**
     * Starts true; onSetUpPosHide pushes false, which the set-up POS combine reads as
     * hideInSession. A new view model instance starts at true again.
     */
    @VisibleForTesting
    var showSetUpPosInSessionSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    fun start() {
        initialize {
            // The feature messages item is always visible; developer settings shows only when the
            // build is debuggable.
            menuItemRenderables = menuItemRenderables.plus(
                mapOf(
                    R.id.action_feature_messages to
                            MenuItemRenderable(
                                isVisible = true),
                    R.id.action_developer_settings to
                            MenuItemRenderable(
                                isVisible = buildConfigReader.isDebuggable()))
            )

            // Called without a refresh id, so an empty card list here is also sent to
            // errorObservable.
            emitOrderedCards()

            // Each call runs its own lookup and reports on its own; one failing does not stop the
            // other.
            logExperiment(AnalyticsFeatures.ANALYTICS_CARD_SORTING_ENABLED)
            logExperiment(Features.TEST_PRAETOR_EXPERIMENT_ENABLED)

            registerForSquarespaceAppPushNotifications()
            registerForCommercePushNotifications()
        }
    }

    fun findUnreadFeatureMessages() {
        // Only the first message in the list is compared with the last one read. An empty list or
        // a null id counts as no new messages. The value is computed on the io scheduler when
        // the Single is subscribed.
        Single.fromCallable {
            // Only the first message's id is compared with the last read id: first "b" and last
            // read "a" gives true, equal ids give false, and an empty list or null id gives false.
            featuresMessagingProvider.getFeatureMessageList().firstOrNull()?.id
                ?.let { it != featureMessageRepository.getLastMessageIdRead() } ?: false
        }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ hasNewMessages = it }, { e ->
                hasNewMessages = false
                log.error(e) { "Error checking for unread feature messages" }
            })
            .addTo(this)
    }

    internal fun emitOrderedCards(refreshRequestId: UUID? = null) {
        // Six sources are always included; suggested actions is a seventh only when
        // assetManagerEnabled is false. combineLatest emits nothing until every source has emitted
        // at least once.
        val homeCardVisibilityObservables = arrayListOf(
                observeFinanceOverviewCardVisibility(),
                observeSetUpPosCardVisibility(),
                observeFeedbackCardVisibility(),
                observeTrafficOverviewCardVisibility(),
                observeRecentsCardVisibility(),
                observeSupportCardVisibility()
        ).apply {
            if (!assetManagerEnabled) {
                add(observeSuggestedActionsCardVisibility())
            }
        }

        //returns the visible cards in home in the order specified by homeCardOrderingHelper
        Observable.combineLatest(homeCardVisibilityObservables) { cardArray ->
            cardArray.map { it as Pair<HomeCardType, Boolean> }
                    .filter { it.second }
                    .map {
                        it.first
                    }
        }.map {
            // The ordering helper receives only the types whose visibility was true in the latest
            // combination.
            homeCardOrderingHelper.convertToOrderedList(it)
        }.flatMap {
            Observable.fromIterable(it)
                    .map {
                        // Every placeholder carries the same refreshRequestId. flatMap over a
                        // finite list plus toList yields exactly one list per upstream emission,
                        // and distinctUntilChanged then drops a list equal to the one just before
                        // it.
                        HomeCardPlaceholder(it, refreshRequestId)
                    }.toList().toObservable()
        }.distinctUntilChanged()
        .observeOn(schedulerProvider.main)
        .subscribe({
            if (it.isEmpty()) {
                // Whether the request id is set decides how an empty list is handled: during a
                // refresh it is only logged, otherwise it is also reported as an error.
                handleEmptyCardList(refreshRequestId != null)
            } else {
                log.info { "Emitting ordered home cards" }
                // The non-empty ordered placeholders are pushed to homeCardsObservable through the
                // delegate.
                homeCards = it
            }
        }, {
            log.error(it) { "Error emitting ordered home cards" }
            // Only errors that no per-card fallback catches end up here; they end this
            // subscription and reach errorObservable.
            error = it
        })
        .addTo(this)
    }

    private fun handleEmptyCardList(isRefreshing: Boolean) {
        if (isRefreshing) {
            // On refresh an empty list is only logged, so homeCardsObservable keeps the last list
            // it emitted.
            log.error(EmptyHomeCardListException()) { "Home card list is empty after refresh" }
        } else {
            EmptyHomeCardListException().let {
                log.error(it) { "Home card list is empty" }
                error = it
            }
        }
    }

    /**
     * Observables for each card which emit a pair of boolean (to indicate card should be visible in home) and
     * a particular [HomeCardType]
     */
    private fun observeFinanceOverviewCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            Observable.just(HomeCardType.FINANCE_OVERVIEW to paymentsPayoutsFeature.homeCardVisible)

    /**
     * Set Up POS terminal card will be shown if the user is on a commerce plan and POS is enabled and available
     * and Square is not connected. It will hide if the user permanently hides it or temporarily
     * hides it in this session.
     */
    private fun observeSetUpPosCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            if (featureClient.valueForFeature(Features.IPS_HOME_AWARENESS, IpsHomeAwareness::class, false) != IpsHomeAwareness.FEED_CARD) {
                // Unless the IPS home awareness flag is FEED_CARD, the card is always hidden with
                // a single false emission.
                Observable.just(HomeCardType.SET_UP_POS to false)
            } else {
                // Visible only when the site is on a commerce plan, POS is available and enabled,
                // Square is not connected, and the card is hidden neither permanently nor for this
                // session. Until the settings emit, the defaults (connected true, POS false) keep
                // it hidden. Site config has no starting value, so nothing is emitted until it
                // arrives. Example: commerce true, POS true, connected false, shouldShow true,
                // session true gives visible; after onSetUpPosHide it gives hidden.
                Observable.combineLatest(
                        settingsRepository.observeSquareSettings()
                                .map { squareSettings -> squareSettings.settingsEntity.isConnected }
                                .startWith(IS_CONNECTED_DEFAULT)
                                .onErrorReturn { IS_CONNECTED_DEFAULT },
                        settingsRepository.observePosSettings()
                                .map { posSettings -> posSettings.posAvailable && posSettings.posEnabled }
                                .startWith(POS_AVAILABLE_AND_ENABLED_DEFAULT)
                                .onErrorReturn { POS_AVAILABLE_AND_ENABLED_DEFAULT },
                        siteConfigRepository.observe()
                                .map { siteConfig -> siteConfig.features.enabledFeatures.commerce }
                                .onErrorReturn { USER_ON_COMMERCE_PLAN_DEFAULT },
                        setUpPosRepository.observeShouldShowSetUpPos().map { !it },
                        showSetUpPosInSessionSubject.map { !it }) {
                    // The lambda parameters follow the order of the five sources above, and both
                    // hide flags are negated before they arrive here.
                    squareConnected, posEnabledAndAvailable, siteOnCommercePlan, hidePermanently, hideInSession ->
                    val cardVisible = siteOnCommercePlan && posEnabledAndAvailable && !squareConnected &&
                            !hidePermanently && !hideInSession
                    HomeCardType.SET_UP_POS to cardVisible
                }
                        .subscribeOn(schedulerProvider.io)
                        .doOnError { log.error(it) { "Error observing set up POS card visibility" } }
                        .onErrorReturn { HomeCardType.SET_UP_POS to false }
            }

    /**
     * Each value from the feedback repository becomes the FEEDBACK visibility; an error turns into
     * false so this source keeps the card combine going.
     */
    private fun observeFeedbackCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            feedbackRepository.observeShouldShowFeedback()
                    .subscribeOn(schedulerProvider.io)
                    .map { HomeCardType.FEEDBACK to it }
                    .doOnError { log.error(it) { "Error observing feedback card visibility" } }
                    .onErrorReturn { HomeCardType.FEEDBACK to false }


    /**
     * Only FULL_ACCESS shows the traffic card; an error turns into false before the pair is built.
     */
    private fun observeTrafficOverviewCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            accountPermissionsRepository.observe()
                    .subscribeOn(schedulerProvider.io)
                    .map { it == AccountPermission.FULL_ACCESS }
                    .doOnError { log.error(it) { "Error observing traffic overview card visibility" } }
                    .onErrorReturnItem(false)
                    .map { HomeCardType.TRAFFIC_OVERVIEW to it }

    /**
     * Shows recents when the converter returns a non-empty list for the current site config and
     * the current site's version. Its callback is a no-op, and an error turns into an empty list,
     * which hides the card.
     */
    private fun observeRecentsCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            siteConfigRepository.observe().combineLatestWith(sitesListRepository.getCurrentSiteAsObservable()) { siteConfig, site ->
                recentsConverter.convertRecents(siteConfig, site.version) { _, _ -> }
            }
                    .subscribeOn(schedulerProvider.io)
                    .doOnError { log.error(it) { "Error observing recents card visibility" } }
                    .onErrorReturnItem(emptyList())
                    .map { !it.isEmpty() }
                    .map { HomeCardType.RECENTS to it }

    /**
     * Works the same way as recents, but uses the suggested actions converter; it only takes part
     * when assetManagerEnabled is false.
     */
    private fun observeSuggestedActionsCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            siteConfigRepository.observe().combineLatestWith(sitesListRepository.getCurrentSiteAsObservable()) { siteConfig, site ->
                suggestedActionsConverter.convertSuggestedActions(siteConfig, site.version) { }
            }
                    .subscribeOn(schedulerProvider.io)
                    .doOnError { log.error(it) { "Error observing suggested actions card visibility" } }
                    .onErrorReturnItem(emptyList())
                    .map { !it.isEmpty() }
                    .map { HomeCardType.SUGGESTED_ACTIONS to it }

    /**
     * Always reports the support card as visible, with a single emission.
     */
    private fun observeSupportCardVisibility(): Observable<Pair<HomeCardType, Boolean>> =
            Observable.just(HomeCardType.SUPPORT to true)

    /**
     * Actions
     */
    override fun onRefresh() {
        // Loading is set to true first, then the card stream is rebuilt with a new UUID so its
        // placeholders carry a new request id. A timer of LOADING_INDICATOR_DURATION_MS then
        // clears loading and logs the op event start and success. The timer does not wait for the
        // cards.
        isLoading = true
        emitOrderedCards(UUID.randomUUID())
        Completable.timer(LOADING_INDICATOR_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { opEventLogger.start("native", "home", "load") }
                .doOnComplete { opEventLogger.success("native", "home", "load") }
                .doOnError { opEventLogger.fail("native", "home", "load", it.localizedMessage, it) }
                .subscribe { isLoading = false }.addTo(this)
    }

    /**
     * View events are logged only when the screen becomes visible; becoming hidden logs nothing.
     */
    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            productEventLogger.home().onView()
            eventLogger.view("home")
        }
    }

    /**
     * Returns true when the id matches one of the two items and a route is started, false
     * otherwise.
     */
    fun onMenuItemClick(itemId: Int) = when (itemId) {
        R.id.action_developer_settings -> {
            route { startDeveloperSettings() }
            true
        }
        R.id.action_feature_messages -> {
            route { startFeaturesMessagingScreen() }
            true
        }
        else -> false
    }

    fun onFabClick() {
        route { startGetStartedView() }
    }

    /**
     * Reads the account id on io, looks up the experiment for that feature name and user, and
     * reports entry on the computation scheduler. A failure is only logged.
     */
    private fun logExperiment(feature: EnumeratedFeature<Boolean>) {
        Single.fromCallable { userStore.accountId }
                .flatMap { featureClient.findByNameAndUser(feature.name, it) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.computation)
                .subscribe({ experiment ->
                    productEventLogger.experiments().onExperimentEntered(experiment.name, experiment.value, experiment.segmentName)
                }, {
                    log.error(it) { "An error occurred fetching experiment: ${feature.name}" }
                })
                .addTo(this)
    }

    private fun registerForSquarespaceAppPushNotifications() {
        // Runs on every start and updates the push token for all sites under the "squarespaceapp"
        // key; the result is only logged.
        firebaseTokenRepository.updatePushTokenForAllSites("squarespaceapp")
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    log.debug("Successfully registered for Squarespace App pushes")
                }, {
                    log.error(it) { "Failed to register for Squarespace App pushes" }
                }).addTo(this)
    }

    /**
     * Registers for Commerce push notifications when the user is a store manager on any site.
     * Skipped once a registration has succeeded.
     */
    private fun registerForCommercePushNotifications() {
        // Skipped once the pref is set. Only a successful updatePushToken sets it, so a failed or
        // skipped attempt runs again on the next start.
        if (prefs.firstTimeCommercePushRegistrationSucceeded) return

        // Fetches the sites from the API. The result is true when the role list of at least one
        // site contains STORE_MANAGER, and only then is the commerce token updated.
        sitesListRepository.getFromApi().map { sites -> sites.any { WebsiteRole.STORE_MANAGER in it.roles } }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    if (it) {
                        updatePushToken()
                    }
                }, {
                    log.error(it) { "Failed to check store manager sites for Commerce pushes" }
                }).addTo(this)
    }

    private fun updatePushToken() {
        firebaseTokenRepository.updatePushTokenForAllSites("commerce")
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    // The pref is set only on success, which stops later starts from registering
                    // again.
                    prefs.firstTimeCommercePushRegistrationSucceeded = true
                    log.info { "Successfully updated Commerce push token" }
                }, {
                    log.error(it) { "Failed to update Commerce push token" }
                })
                .addTo(this)
    }

    fun onSetUpPosHide() {
        // Pushes false into the session subject, which hides the set-up POS card for the rest of
        // this view model's life.
        showSetUpPosInSessionSubject.onNext(false)
    }

    fun refreshPosSettings() {
        // The result is only logged here; the card reads POS settings through observePosSettings
        // in the set-up POS combine.
        settingsRepository.refreshPosSettings()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    log.info { "Refreshed POS settings" }
                }, {
                    log.error(it) { "Failed to refresh POS settings values." }
                })
                .addTo(this)
    }

    companion object {
        /**
         * Assumes Square is connected until real settings arrive, which keeps the set-up POS card
         * hidden by default.
         */
        private const val IS_CONNECTED_DEFAULT = true
        /**
         * POS counts as unavailable until settings arrive, and also when reading the POS settings
         * fails.
         */
        private const val POS_AVAILABLE_AND_ENABLED_DEFAULT = false
        /**
         * Used when reading the site config fails, which hides the set-up POS card.
         */
        private const val USER_ON_COMMERCE_PLAN_DEFAULT = false

        /**
         * How long the pull-to-refresh loading indicator stays on, in milliseconds.
         */
        private const val LOADING_INDICATOR_DURATION_MS = 200L
    }
}
