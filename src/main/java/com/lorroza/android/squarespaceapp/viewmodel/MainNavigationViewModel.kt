/*
 * Drives the main navigation screen: it builds the bottom-bar tab map, tracks the selected tab,
 * page and visibility flags, and sends one-off events such as alerts, asset drop deeplinks and
 * image imports through Rx subjects that the screen observes. Most state properties are delegated
 * to those subjects, so assigning a property emits to its observable. start, wrapped in
 * initialize, handles the launch action and any push notification, then subscribes to the manager
 * router, the member locale, account permissions, site config, site version and migration status.
 * Rx work runs on the io scheduler and is observed on main, while coroutine work runs in
 * viewModelScope or the application scope. Changing currentTab, whether from onTabSelected or from
 * the router subscriptions, moves currentPage and the tab selector with it.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope

import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.push.AssetDropDeeplink
import com.lorroza.android.asset.push.AssetDropPushNotification
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.push.CommercePushNotification
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.featureflags.annotations.MoreTabPagesFeatureFlag
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.mobileweb.util.MobileWebWipManager
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.push.PushNotification
import com.lorroza.android.siteconfig.datamodel.SevenOneMigration
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.findBlog
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.PreferredLocale
import com.lorroza.android.squarespaceapp.external.SiteMigrationClient
import com.lorroza.android.squarespaceapp.featureflags.CommerceTabFeatureFlag
import com.lorroza.android.squarespaceapp.marketing.MarketingPushNotification
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesNotificationManager
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.MemberAccountRepository
import com.lorroza.android.squarespaceapp.ui.NavigationTab
import com.lorroza.android.squarespaceapp.ui.activities.ImportImagePushNotification
import com.lorroza.android.squarespaceapp.ui.activities.MainAction
import com.lorroza.android.squarespaceapp.ui.activities.getPushNotificationContext
import com.lorroza.android.squarespaceapp.ui.fragments.AbstractFormFragment
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.NavigationTabRenderable
import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute
import com.lorroza.android.squarespaceapp.ui.router.FragmentRouter
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.router.TabSelector
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.MemberLocaleChecker
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.android.threading.di.MainDispatcher
import com.lorroza.android.tracking.product.ProductEventLogger
import com.lorroza.mobile.ktx.exhaustive
import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the main navigation screen.
 */
@HiltViewModel
class MainNavigationViewModel @Inject constructor(
    private val managerRouter: ManagerRouter,
    private val fragmentRouter: FragmentRouter,
    private val accountPermissionsRepository: AccountPermissionsRepository,
    private val memberAccountRepository: MemberAccountRepository,
    private val schedulerProvider: SchedulerProvider,
    private val currentLocaleProvider: CurrentLocaleProvider,
    private val memberLocaleChecker: MemberLocaleChecker,
    private val i18nEnabledProvider: I18nEnabledProvider,
    private val tabSelector: TabSelector,
    private val pushSettingsCompositeRepository: PushSettingsCompositeRepository,
    private val unsavedChangesNotificationManager: UnsavedChangesNotificationManager,
    private val productEventLogger: ProductEventLogger,
    private val commerceTabFeatureFlag: CommerceTabFeatureFlag,
    @MoreTabPagesFeatureFlag val moreTabPagesEnabled: Boolean,
    private val siteconfigRepository: SiteConfigRepository,
    private val assetDropClient: Provider<AssetDropClient>,
    private val authStore: AuthStore,
    private val resources: Resources,
    private val stringResolver: StringResolver,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val userStore: UserStore,
    private val mobileWebPagesChecker: MobileWebPagesChecker,
    private val siteMigrationClient: SiteMigrationClient,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val mobileWebWipManager: MobileWebWipManager,
    private val preferenceAccessor: PreferenceAccessor
) : BaseRoutingViewModel<Router>(), AbstractFormFragment.OnStackSizeChangedListener {

    // Counts onResume calls on this instance; onResume opens the mobile web editor for a work in
    // progress only while this equals 1, so only on the first resume.
    private var resumeCount = 0

    // Internal and mutable so that a test can replace the logger.
    @VisibleForTesting
    internal var log = Logger(MainNavigationViewModel::class)

    // Navigation Visibility (For the bottom menu)
    val navigationVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    // Starts as true. It is written by onStackSizeChanged from the fragment stack size and
    // directly by onBottomBarVisibilityChange.
    private var isNavigationVisible by ExtendedDelegates.subject(navigationVisibilityObservable, true)

    /**
     * Navigation list for the bottom menu
     */
    val navigationListObservable: Subject<Map<NavigationTab, NavigationTabRenderable>> = BehaviorSubject.create()
    // Replaced as a whole by createNavigationList. The key order of this map sets the order of the
    // routes and the page indices. Before the first list arrives the map is empty, so any tab's
    // index is -1.
    private var navigationList: Map<NavigationTab, NavigationTabRenderable> by ExtendedDelegates.subject(
            navigationListObservable, mutableMapOf())

    // Each emitted tab map becomes one FragmentRoute per entry, in key order. Entries whose
    // renderable has isVisible false still get a route, so page indices count hidden tabs too.
    val fragmentRouteObservable: Observable<List<FragmentRoute>> = navigationListObservable.map { it.toRoutes() }

    // Current Page
    val currentPageObservable: Subject<Int> = BehaviorSubject.create()
    // Set only from the currentTab callback, as the index of the tab among navigationList's keys.
    // It is -1 when the tab is not in the map, for example when the list has not loaded or failed
    // to load.
    private var currentPage: Int? by ExtendedDelegates.optionalSubject(currentPageObservable)

    // Alert
    val alertObservable: Subject<AlertRenderable> = PublishSubject.create<AlertRenderable>().log()
    // A PublishSubject, so an alert posted while nothing is subscribed is not replayed to a later
    // subscriber.
    private var alert: AlertRenderable? by ExtendedDelegates.optionalSubject(alertObservable)

    // AssetDrop
    val assetDropObservable: Subject<Uri> = PublishSubject.create()
    // Receives the asset drop deeplink built by launchAssetDrop once the user accepts the
    // pending-job alert.
    private var assetDrop: Uri? by OptionalSubjectDelegate(assetDropObservable)

    // Import Images
    val importImagesObservable: Subject<List<Uri>> = PublishSubject.create()
    // Receives the image URIs from an ImportImagePushNotification after showImportImagesPrompt has
    // logged the prompt.
    private var importImages: List<Uri>? by OptionalSubjectDelegate(importImagesObservable)


    // Preview Bar Visibility
    val previewBarVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    // Starts as true. onTabSelected keeps it true only while the pages menu item is the selected
    // one.
    private var isPreviewBarVisible by ExtendedDelegates.subject(previewBarVisibilityObservable, true)

    /**
     * Observable for tab selection.
     */
    val tabSelectionObservable: Observable<Int> = tabSelector.observe()

    /**
     * The currently selected tab; none until the first selection, so that the first one shows its page.
     * The bottom navigation marks it, however it was chosen.
     */
    private var currentTab by ExtendedDelegates.distinct<NavigationTab?>(null) { _, tab ->
        currentPage = navigationList.keys.indexOf(tab)
        // Passes the tab's menu item id to tabSelector, so a tab set from code, such as by the
        // manager router subscriptions, is also sent to the selector. A null tab is skipped.
        tab?.let { tabSelector.selectTab(it.menuItemId) }
    }

    // Builds each route by invoking the tab's route function with fragmentRouter, one per map
    // entry in iteration order.
    private fun Map<NavigationTab, NavigationTabRenderable>.toRoutes(): List<FragmentRoute> =
        map { entry -> entry.key.route.invoke(fragmentRouter) }

    /**
     * Creates the data for navigation tabs based on user or site config.
     */
    fun start(
        mainAction: MainAction = MainAction.Default,
        pushNotification: PushNotification? = null
    ) = initialize {
        // Runs first, so that building the tab list and routing any notification start before the
        // other subscriptions are made.
        handleMainAction(mainAction, pushNotification)

        // distinctUntilChanged compares the mapped preferred locale, so a change to any other field
        // does not post the locale alert again.
        if (i18nEnabledProvider.isEnabled) {
            // Subscribed only when i18n is enabled. Each new preferred locale makes
            // memberLocaleChecker build an alert, and posting it through alert emits it to the
            // screen.
            memberAccountRepository.observe()
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .map { it.preferredLocale }
                    .distinctUntilChanged()
                    .subscribe({ s ->
                        alert = memberLocaleChecker.createLocaleDiffAlert(s) {
                            // Given to the locale alert as its action. It writes the device's
                            // current locale string to the member account.
                            updateMemberLocale()
                        }
                    }, { e ->
                        log.error(e) { "Error observing member preferred locale" }
                    })
                    .addTo(this)
        }

        // For OpenPages, it opens the mobile web editor when mobile web pages are enabled and
        // switches to the MANAGER tab otherwise.
        managerRouter.observe()
                .filter { it is ManagerRouter.Action.OpenPages }
                .subscribe {
                    if (mobileWebPagesChecker.mobileWebPagesEnabled()) {
                        route { startMobileWebEditor() }
                    } else {
                        currentTab = NavigationTab.MANAGER
                    }
                }
                .addTo(this)

        // The cast holds because the filter before it passes only OpenContent actions. Only
        // gallery, gallery block, blog and events content switches to the MANAGER tab; any other
        // type leaves the tab as it is.
        managerRouter.observe()
                .filter { it is ManagerRouter.Action.OpenContent }
                .map { (it as ManagerRouter.Action.OpenContent).content.type }
                .subscribe(
                        { templateType ->
                            val managerContentTypes = setOf(
                                    TemplateItemType.GALLERY,
                                    TemplateItemType.GALLERY_BLOCK,
                                    TemplateItemType.BLOG,
                                    TemplateItemType.EVENTS)

                            if (managerContentTypes.contains(templateType)) {
                                currentTab = NavigationTab.MANAGER
                            }
                        },
                        { e -> log.error("Failed when receiving manage route request", e) })
                .addTo(this)

        // Only a FULL_ACCESS permission passes the filter; for any other permission the chain ends
        // without asking about the promo. The traffic alerts promo is routed only when
        // shouldShowTrafficSpikePushPromo returns true.
        accountPermissionsRepository.get()
                .map { it == AccountPermission.FULL_ACCESS }
                .toSingle()
                .filter { it }
                .flatMapSingle {
                    pushSettingsCompositeRepository.shouldShowTrafficSpikePushPromo()
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ shouldShowTrafficSpikePromo ->
                    if (shouldShowTrafficSpikePromo) {
                        route { startTrafficAlertsPromo() }
                    }
                }, { e ->
                    log.error("Failed when trying to display the push settings promo screen", e)
                })
                .addTo(this)

        // Looks the site version up and fills it in from site config only when the stored one is
        // UNKNOWN.
        checkIfSiteVersionToBeRefreshedAndCached()
        // May route the site migration dialog, depending on the migration status fetched in
        // viewModelScope.
        checkSiteMigration()

        // Sets isBlogAvailable from whether findBlog finds a blog in the site config. On error the
        // flag stays false.
        siteconfigRepository.get()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { siteConfig -> isBlogAvailable = siteConfig.findBlog() != null },
                { e -> log.error("An error occurred loading site config", e) })
            .addTo(this)

        // Null for any other notification type or when there is no notification.
        val assetDropPushNotification = pushNotification as? AssetDropPushNotification
        // Read once here; the pending-job check below runs only when this is non-null.
        val authenticatedWebsiteId = authStore.getAuthenticatedWebsiteId()

        // Without an asset drop notification, offer a pending asset drop job of the signed-in website.
        if (assetDropPushNotification == null && authenticatedWebsiteId != null) {
            // Runs in viewModelScope, so the check ends when the view model is cleared. Because
            // that scope's dispatcher is main, the alert is posted on the main thread.
            viewModelScope.launch {
                // A new client comes from the Provider on each get call. When no pending job id is
                // returned, no alert is shown.
                assetDropClient.get().getPendingJobId(authenticatedWebsiteId)?.let { jobId ->
                    showPendingAssetDropAlert(authenticatedWebsiteId, jobId)
                }
            }
        }

        // Keeps the stored currency in step with the store settings of every site config observed
        // after the refresh.
        refreshSelectedCurrency()
    }

    // Shows the migration dialog for the IN_PROGRESS, PENDING and COMPLETED statuses. Any other
    // status does nothing, and a failed lookup is only logged.
    private fun checkSiteMigration() {
        viewModelScope.launch {
            siteMigrationClient.getMigrationStatus().onSuccess { status ->
                if (status == SevenOneMigration.Status.IN_PROGRESS ||
                    status == SevenOneMigration.Status.PENDING ||
                    status == SevenOneMigration.Status.COMPLETED) {

                    // Routes on the injected main dispatcher, whatever dispatcher the status call
                    // resumed on.
                    withContext(mainDispatcher) {
                        route { showSiteMigrationDialog() }
                    }
                }
            }.onFailure { exception ->
                log.error {
                    "Failed to get site migration status: $exception"
                }
            }
        }
    }

    // Reads the cached site version on io. The filter makes the Maybe empty for any known version,
    // so the success callback, and with it the network refresh, runs only for UNKNOWN.
    private fun checkIfSiteVersionToBeRefreshedAndCached() {
        Single.fromCallable { userStore.siteVersion }
            .filter { it == SiteVersion.UNKNOWN } // only need to call API if site version is not available locally
            .subscribeOn(schedulerProvider.io)
            .subscribe(
                { refreshAndCacheCurrentSiteVersion() },
                { e -> log.error("An error occurred loading site version from user store", e) }
            )
            .addTo(this)
    }

    // Parses the site config's templateVersion with SiteVersion.fromString and stores the result.
    // There is no observeOn because only userStore is written.
    private fun refreshAndCacheCurrentSiteVersion() {
        siteconfigRepository.get()
            .subscribeOn(schedulerProvider.io)
            .subscribe(
                { siteConfig -> userStore.siteVersion = SiteVersion.fromString(siteConfig.templateVersion) },
                { e -> log.error("An error occurred loading site config", e) }
            )
            .addTo(this)
    }

    /**
     * Posts an alert for a pending asset drop job, offering to open the picker for it or to cancel it.
     */
    private fun showPendingAssetDropAlert(websiteId: String, jobId: String) {
        val title = TextRenderable.StringRes(R.string.asset_drop_pending_dialog_title)
        val message = TextRenderable.StringRes(R.string.asset_drop_pending_dialog_body)
        // The OK button does not reuse websiteId; launchAssetDrop reads the signed-in website
        // again when the button is pressed.
        val primaryAction = AlertRenderable.ButtonRenderable(
            TextRenderable.StringRes(R.string.asset_drop_pending_ok_button),
            onPressed = { launchAssetDrop(jobId) }
        )
        // The cancel button cancels the job for the website id captured when the alert was built,
        // in a new viewModelScope coroutine.
        val secondaryAction = AlertRenderable.ButtonRenderable(
            TextRenderable.StringRes(R.string.asset_drop_pending_cancel_button),
            onPressed = { viewModelScope.launch { assetDropClient.get().cancelJob(websiteId, jobId) } }
        )
        // Assigning alert emits this dialog on alertObservable.
        alert = AlertRenderable.Horizontal(
            title,
            false,
            message = message,
            positiveButton = primaryAction,
            negativeButton = secondaryAction
        )
    }

    private fun launchAssetDrop(jobID: String) {
        // If no website is signed in by the time the button is pressed, no deeplink is emitted and
        // only an error is logged.
        val websiteID = authStore.getAuthenticatedWebsiteId()
        if (websiteID != null) {
            // Create an asset drop deeplink for the job.
            assetDrop = AssetDropDeeplink.create(websiteID, jobID)
        } else {
            log.error("Failed to launch picker for asset drop. Null website ID.")
        }
    }

    // Picks the first tab from the launch action and then routes the push notification, if any, to
    // its detail screen.
    private fun handleMainAction(mainAction: MainAction, pushNotification: PushNotification?) {
        // ContinueWip logs the click and builds the navigation list with the home tab selected.
        when (mainAction) {
            is MainAction.OpenAnalytics -> {
                // Logs the traffic-summary click and then opens on the ANALYTICS tab.
                sendTrafficSummaryEvent()
                createNavigationList(NavigationTab.ANALYTICS)
            }
            is MainAction.ContinueWip -> {
                productEventLogger.notifications().onClick("wip-reminder")
                createNavigationList(NavigationTab.HOME)
            }
            else -> {
                // Every other action opens on HOME.
                createNavigationList(NavigationTab.HOME)
            }
        }.exhaustive

        // Push notification types not listed here get no route. Marketing notifications are
        // handled from the intent in onResume instead.
        if (pushNotification != null) {
            when (pushNotification) {
                is CommercePushNotification.NewOrder -> route { showOrderDetailsFromNotification(pushNotification) }
                is CommercePushNotification.LowStock -> route { showProductDetailsFromLowStockNotification(pushNotification) }
                is CommercePushNotification.StockDepleted -> route { showProductDetailsFromStockDepletedNotification(pushNotification) }
                is AssetDropPushNotification -> route { startAssetDrop(pushNotification.websiteId, pushNotification.jobId) }
                is ImportImagePushNotification -> route {
                    // Runs inside route, so the prompt event is logged and the URIs are emitted
                    // only when the routing block runs.
                    showImportImagesPrompt(pushNotification.imageUris)
                }
            }
        }
    }

    // The plural message takes the URI count both as the quantity and as the format argument; for
    // three URIs both are 3.
    private fun showImportImagesPrompt(uris: List<Uri>) {
        productEventLogger.assetUploader()
            .onConfimationPrompt(
                stringResolver.getQuantityString(
                    R.plurals.external_import_dialog_message, uris.size, uris.size
                ), "external-asset"
            )
        importImages = uris
    }

    // Internal rather than private; it sends the device's current locale string as the member's
    // preferred locale, and the result is only logged.
    internal fun updateMemberLocale() {
        memberAccountRepository.updateMemberLocale(PreferredLocale(currentLocaleProvider.localeString))
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    log.info { "Successfully updated member-locale." }
                }, { e ->
                    log.error(e) { "Failed to update member-locale." }
                }).addTo(this)
    }

    /**
     * Handles updating the tab state.
     */
    fun onTabSelected(@IdRes menuItemId: Int) {
        // Runs before the tab lookup, so an unknown id changes the preview bar flag before the
        // exception is thrown.
        isPreviewBarVisible = menuItemId == R.id.action_pages
        currentTab = NavigationTab.fromMenuId(menuItemId)
                ?: throw IllegalArgumentException("Unexpected menu item id when updating tab.")
    }

    // Makes one entry for every NavigationTab value in enum order, because associate keeps
    // insertion order. HOME and ACCOUNT_SETTINGS are always visible, MANAGER is visible only when
    // moreTabPagesEnabled is false, and ANALYTICS and COMMERCE follow the flags.
    private fun createTabsMap(flags: MainNavigationFlags) = NavigationTab.values().associate { navigationTab ->
        when (navigationTab) {
            NavigationTab.HOME -> NavigationTab.HOME to NavigationTabRenderable(
                    isVisible = true,
                    label = TextRenderable.StringRes(R.string.nav_home),
                    icon = R.drawable.ic_nav_home)
            NavigationTab.MANAGER -> NavigationTab.MANAGER to NavigationTabRenderable(
                    isVisible = !moreTabPagesEnabled,
                    label = TextRenderable.StringRes(R.string.nav_page_list),
                    icon = R.drawable.ic_nav_pages)
            NavigationTab.ANALYTICS -> NavigationTab.ANALYTICS to NavigationTabRenderable(
                    isVisible = flags.isAnalyticsTabVisible,
                    label = TextRenderable.StringRes(R.string.analytics),
                    icon = R.drawable.ic_nav_analytics)
            NavigationTab.COMMERCE -> NavigationTab.COMMERCE to NavigationTabRenderable(
                    isVisible = flags.isCommerceTabVisible,
                    label = TextRenderable.StringRes(R.string.selling),
                    icon = R.drawable.ic_nav_commerce)
            // With moreTabPagesEnabled, this tab is labelled and drawn as More; without it, it is
            // labelled and drawn as site settings.
            NavigationTab.ACCOUNT_SETTINGS -> if (moreTabPagesEnabled) {
                NavigationTab.ACCOUNT_SETTINGS to NavigationTabRenderable(
                    isVisible = true,
                    label = TextRenderable.StringRes(R.string.nav_more),
                    icon = R.drawable.ic_nav_more
                )
            } else {
                NavigationTab.ACCOUNT_SETTINGS to NavigationTabRenderable(
                    isVisible = true,
                    label = TextRenderable.StringRes(R.string.nav_site_settings),
                    icon = R.drawable.ic_nav_settings
                )
            }
        }
    }

    // Zips the commerce feature flag with whether the site has the REPORTING role, in that order,
    // into the commerce and analytics flags. doAfterTerminate selects the tab after both success
    // and error: after success the list is already set, so currentPage gets a real index, and
    // after an error the map stays empty and currentPage becomes -1.
    private fun createNavigationList(tab: NavigationTab) = commerceTabFeatureFlag.isEnabled
            .zipWith(siteconfigRepository.hasRole(WebsiteRole.REPORTING),
            BiFunction { isCommerceTabVisible: Boolean, isAnalyticsTabVisible: Boolean ->
                MainNavigationFlags(isCommerceTabVisible, isAnalyticsTabVisible)
            })
            .map(::createTabsMap)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doAfterTerminate { onTabSelected(tab.menuItemId) }
            .subscribe({ navigationList ->
                this.navigationList = navigationList
            }, { e ->
                log.warn(e) { "Creating the navigation list failed, an error occurred!" }
            }).addTo(this)

    // The bottom bar shows only while the fragment stack has at most one entry; a size of 2 hides
    // it.
    override fun onStackSizeChanged(currentSize: Int) {
        isNavigationVisible = currentSize <= 1
    }

    /**
     * Handles changes in navigation visibility.
     */
    fun onBottomBarVisibilityChange(isVisible: Boolean) {
        // Sets the flag directly, whatever the stack size is.
        isNavigationVisible = isVisible
    }

    fun onResume(intent: Intent?) {
        resumeCount++
        unsavedChangesNotificationManager.cancelAllNotifications()
        showMarketingMessageIfNeeded(intent)
        // The resumeCount check limits opening the work-in-progress editor to the first resume of
        // this view model.
        if (mobileWebPagesEnabled() && mobileWebWipManager.hasWip() && resumeCount == 1) {
            route { startMobileWebEditor() }
        }
    }

    private fun showMarketingMessageIfNeeded(intent: Intent?) {
        // Called on a possibly null intent. The message is routed only for a
        // MarketingPushNotification, and only then is the startup extra removed from the intent.
        val pushNotification = intent.getPushNotificationContext()
        if (pushNotification is MarketingPushNotification) {
            route { showMarketingMessage(pushNotification.deeplink.messageId) }
            intent?.removeExtra("Startup_pushNotification")
        }
    }

    /**
     * Sends analytics event for the notification click.
     */
    private fun sendTrafficSummaryEvent() {
        // Called both for the OpenAnalytics launch action and from onNewIntent.
        productEventLogger.notifications().onClick("traffic-summary")
    }

    /**
     * Handles a new intent while the app is open.
     */
    fun onNewIntent(tab: NavigationTab) = onTabSelected(tab.menuItemId)
        .also { sendTrafficSummaryEvent() }

    // Launched in the application scope, not viewModelScope, so clearing this view model does not
    // cancel the refresh. A failure is only logged.
    fun refreshSiteConfig() {
        applicationScope.launch {
            siteconfigRepository.refresh().onFailure { exception ->
                log.error(exception) { "Failed to refresh site config" }
            }
        }
    }

    // The same check that start uses for OpenPages and that onResume uses before opening the
    // editor.
    fun mobileWebPagesEnabled() = mobileWebPagesChecker.mobileWebPagesEnabled()

    private fun refreshSelectedCurrency() {
        // The refresh runs first, then every site config observed writes the currency, but only
        // when the settings carry store settings.
        siteconfigRepository.observeRefresh()
            .andThen(siteconfigRepository.observe())
            .map { siteConfig -> siteConfig.websiteSettings }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { websiteSettings ->
                    websiteSettings.storeSettings?.let {
                        // Writes only when storeSettings is non-null, so a site config without a
                        // store leaves the last stored currency unchanged.
                        preferenceAccessor.setCurrency(it.selectedCurrency)
                    }
                },
                { exception -> log.error(exception) { "Failed to update selected currency from site config" } }
            ).addTo(this)

    }

    // True only for the pages menu item, the same test onTabSelected uses for the preview bar.
    fun isPagesReselected(menuItemId: Int) = (menuItemId == R.id.action_pages)

    // False until the site config load in start succeeds, and it stays false if that load fails.
    private var isBlogAvailable = false

    companion object {
        const val MAX_NAV_SIZE = 4
    }
}
