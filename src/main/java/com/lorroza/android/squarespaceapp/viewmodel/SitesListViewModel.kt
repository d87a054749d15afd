/*
 * Drives the site list screen: it watches the repository's site list, drops expired sites, turns
 * what is left into a renderable list and pushes each piece of screen state through an Rx subject.
 * Each subject has a delegate-backed property, so assigning the property is how the view model
 * emits. Opening a site, whether tapped or picked automatically when it is the only one, runs
 * version, type and permission checks in turn. A failed check fills the blocker view's labels and
 * links; passing all three launches the site. Nothing is observed until start() subscribes to the
 * repository, and navigation goes through route.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteStatus
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper
import com.lorroza.android.squarespaceapp.conversion.SitesListConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.toAccountPermission
import com.lorroza.android.squarespaceapp.ui.renderables.ClickableTextRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.SiteListRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SiteSupportChecker
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class SitesListViewModel @Inject
constructor(
        private val sitesListRepository: SitesListRepository,
        private val siteSelectionHelper: SiteSelectionHelper,
        private val authStore: AuthStore,
        private val siteSupportChecker: SiteSupportChecker,
        private val schedulerProvider: SchedulerProvider,
        private val sitesListConverter: SitesListConverter,
        private val eventLogger: LegacyEventLogger,
        private val opEventLogger: OpEventLogger,
        private val userStore: UserStore
) : BaseRoutingViewModel<Router>() {

    // Set in start and cleared by the first convertToRenderables call, so only the first list
    // converted after start is built with animation.
    private var shouldAnimate = false

    val dataObservable: Subject<SiteListRenderable> = BehaviorSubject.create()
    private val dataDelegate = OptionalSubjectDelegate(dataObservable)
    internal var data by dataDelegate

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private val isLoadingDelegate = SubjectDelegate(loadingObservable, false)
    private var isLoading by isLoadingDelegate

    // A PublishSubject, unlike the BehaviorSubjects around it, so an error value reaches only
    // subscribers already attached and is not replayed to later ones.
    val isErrorObservable: Subject<Boolean> = PublishSubject.create<Boolean>()
    private val isErrorDelegate = OptionalSubjectDelegate(isErrorObservable)
    private var isError by isErrorDelegate

    val isEmptyObservable: Subject<Boolean> = BehaviorSubject.create()
    private val isEmptyDelegate = ExtendedDelegates.subject(isEmptyObservable, false)
    private var isEmpty by isEmptyDelegate

    val displayListObservable: Subject<Boolean> = BehaviorSubject.create()
    private val displayListDelegate = ExtendedDelegates.optionalSubject(displayListObservable, false)
    private var displayList by displayListDelegate

    val displayBlockingViewObservable: Subject<Boolean> = BehaviorSubject.create()
    private val displayBlockerViewDelegate = ExtendedDelegates.optionalSubject(displayBlockingViewObservable, false)
    internal var displayBlockerView by displayBlockerViewDelegate

    val blockingLabelObservable: Subject<TextRenderable> = BehaviorSubject.create()
    private val blockingLabelDelegate = ExtendedDelegates.optionalSubject(blockingLabelObservable)
    private var blockingLabel by blockingLabelDelegate

    val blockingClickableObservable: Subject<ClickableTextRenderable> = BehaviorSubject.create()
    private val blockingClickableRenderableDelegate = ExtendedDelegates.optionalSubject(blockingClickableObservable)
    private var blockingClickableRenderable by blockingClickableRenderableDelegate

    val blockingTextObservable: Subject<TextRenderable> = BehaviorSubject.create()
    private val blockingRenderableDelegate = ExtendedDelegates.optionalSubject(blockingTextObservable)
    private var blockingRenderable by blockingRenderableDelegate

    val isLogoutVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    private val isLogoutVisibleDelegate = ExtendedDelegates.subject(isLogoutVisibleObservable, false)
    private var isLogoutVisible by isLogoutVisibleDelegate

    internal var log = Logger(SitesListViewModel::class)

    val termsOfServiceObservable: Subject<ClickableTextRenderable> = BehaviorSubject.create()
    private val termsOfServiceRenderableDelegate = ExtendedDelegates.optionalSubject(termsOfServiceObservable)
    private var termsOfServiceRenderable by termsOfServiceRenderableDelegate

    val privacyPolicyObservable: Subject<ClickableTextRenderable> = BehaviorSubject.create()
    private val privacyPolicyRenderableDelegate = ExtendedDelegates.optionalSubject(privacyPolicyObservable)
    private var privacyPolicyRenderable by privacyPolicyRenderableDelegate

    val logOutObservable: Subject<ClickableTextRenderable> = BehaviorSubject.create()
    private val logOutRenderableDelegate = ExtendedDelegates.optionalSubject(logOutObservable)
    private var logOutRenderable by logOutRenderableDelegate

    val emptyListLogOutObservable: Subject<ClickableTextRenderable> = BehaviorSubject.create()
    private val emptyListLogOutRenderableDelegate = ExtendedDelegates.optionalSubject(emptyListLogOutObservable)
    private var emptyListLogOutRenderable by emptyListLogOutRenderableDelegate

    // Also a PublishSubject, so the entry added at the end of start reaches only subscribers
    // attached by then.
    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = PublishSubject.create<Map<Int, MenuItemRenderable>>().log()
    private val menuItemRenderablesDelegate = ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())
    private var menuItemRenderables by menuItemRenderablesDelegate

    // Runs inside the base class's initialize block. Subscribing triggers a refresh, and every
    // later list the repository emits flows through this chain and updates the subjects on the
    // main scheduler.
    fun start() = initialize {
        shouldAnimate = true
        sitesListRepository
                .observe()
                .map { it.filterNot { it.status == SiteStatus.EXPIRED } }
                .observeOn(schedulerProvider.main)
                .doOnNext { onSiteListPreLoad(it) }
                .observeOn(schedulerProvider.io)
                .distinctUntilChanged()
                .map { convertToRenderables(it) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe {
                    // Starts a refresh as soon as the chain is subscribed, so loading state and a
                    // network fetch begin together with observation.
                    onRefresh()
                    opEventLogger.start("native", "sitelist", "load")
                }
                .subscribe({
                    data = it
                    isError = false
                    // An empty or null site list shows the empty state instead of the list; the
                    // two flags are always set as opposites here.
                    isEmpty = it.sites.isNullOrEmpty()
                    displayList = !it.sites.isNullOrEmpty()
                    if (isEmpty) {
                        // With no sites there is no blocker, so a separate logout link is offered
                        // on the empty state.
                        emptyListLogOutRenderable = logoutRenderable
                    }
                    opEventLogger.success("native", "sitelist", "load")
                }, { e ->
                    isError = true
                    // On failure both the empty state and the list are hidden, leaving only the
                    // error state.
                    isEmpty = false
                    displayList = false
                    log.error("An isError occurred when loading site list", e)
                    opEventLogger.fail("native", "sitelist", "load", "unableToLoad", e)
                })
                .addTo(this)

        // Reassigns the map property with the add-site entry included, so the delegate's setter
        // emits the updated map.
        menuItemRenderables += R.id.action_add to MenuItemRenderable(isVisible = true)
    }

    // Returns true only for the add-site item, so any other id is left for the caller to handle.
    fun onMenuItemClick(itemId: Int): Boolean {
        return when (itemId) {
            R.id.action_add -> {
                onAddSiteClicked()
                true
            }
            else -> false
        }
    }

    private fun onAddSiteClicked() {
        route { startSiteCreationScreen() }
    }

    // Does nothing for an empty list. For a list of exactly one site with no current auth
    // identifier, it opens that site with isSingleSite true, so a blocker shown for it includes
    // the logout link.
    private fun onSiteListPreLoad(siteList: List<Site>) {
        val site = siteList.firstOrNull() ?: return

        if (shouldAutoSelect(siteList.size)) {
            openSite(site, siteList.size == 1)
        }
    }

    /**
     * Auto-select when there's exactly one site and no current auth identifier
     */
    private fun shouldAutoSelect(size: Int) = size == 1 && authStore.currentAuthId.identifier == null

    // Reads and then clears the animation flag. If start set it, the first conversion passes true
    // and every later one passes false.
    private fun convertToRenderables(sites: List<Site>): SiteListRenderable {
        val animate = shouldAnimate
        shouldAnimate = false
        // Every site card built by the converter is wired to onSiteSelected.
        return sitesListConverter.convertSites(sites, animate) {
            onSiteSelected(it)
        }
    }

    // Sets loading on before the request, and doAfterTerminate clears it whether the refresh
    // succeeds or fails. The refresh result itself is not used here; only the error flag changes.
    fun onRefresh() {
        isLoading = true
        sitesListRepository.refresh()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    isError = false
                    log.debug("Successfully refreshed site list")
                }, { e ->
                    isError = true
                    log.error("An isError occurred when trying to GET site list", e)
                })
                .addTo(this)
    }

    // A tap from the list logs a click and then uses openSite's default isSingleSite of false, so
    // a blocker opened this way hides logout.
    internal fun onSiteSelected(item: Site) {
        eventLogger.click("siteList", "siteCard")

        openSite(item)
    }

    // Checks run in order and the first failure wins. For example, a site whose version is
    // unsupported and whose roles are restricted gets the version blocker, not the permission one.
    private fun openSite(item: Site, isSingleSite: Boolean = false) {
        when {
            !siteSupportChecker.isVersionSupported(item.version) ->
                displayUnsupportedVersion(isSingleSite)
            !siteSupportChecker.isTypeSupported(item.type) ->
                displayUnsupportedSite(isSingleSite)
            !hasPermission(item.roles) ->
                displayPermissionBlocker(isSingleSite)
            else ->
                launchSite(item)
        }
    }

    // Only RESTRICTED_ACCESS blocks a site; every other permission the roles map to is allowed.
    private fun hasPermission(roles: Set<WebsiteRole>): Boolean {
        return roles.toAccountPermission() != AccountPermission.RESTRICTED_ACCESS
    }

    // The description is formatted with the user's email, falling back to an empty string when
    // there is none.
    private fun displayPermissionBlocker(isLogoutVisible: Boolean) {
        blockingLabel = TextRenderable.StringRes(R.string.site_list_restricted_access_title)
        blockingRenderable = TextRenderable.StringRes(R.string.site_list_restricted_access_description, userStore.email ?: "")
        applyDefaultBlockingLinks()
        displayBlockerView = true
        this.isLogoutVisible = isLogoutVisible
    }

    // faqText is passed both as a format argument of the description and to
    // ClickableTextRenderable alongside it. Tapping routes to the template FAQ screen.
    private fun displayUnsupportedVersion(isLogoutVisible: Boolean) {
        val faqText = TextRenderable.StringRes(R.string.site_list_unsupported_template_link)
        val labelText = TextRenderable.StringRes(R.string.site_list_unsupported_template_description, faqText)
        blockingLabel = TextRenderable.StringRes(R.string.site_list_unsupported_template_title)
        blockingClickableRenderable = ClickableTextRenderable(labelText, faqText, {
            route { startTemplateFaqScreen() }
        })
        applyDefaultBlockingLinks()
        displayBlockerView = true
        this.isLogoutVisible = isLogoutVisible
    }

    private fun displayUnsupportedSite(isLogoutVisible: Boolean) {
        blockingLabel = TextRenderable.StringRes(R.string.site_list_unsupported_sites_title)
        blockingRenderable = TextRenderable.StringRes(R.string.site_list_unsupported_sites_description)
        applyDefaultBlockingLinks()
        displayBlockerView = true
        this.isLogoutVisible = isLogoutVisible
    }

    // Shared by all three blockers: terms and privacy links route to their screens, and logout
    // gets a fresh renderable from the logoutRenderable getter.
    private fun applyDefaultBlockingLinks() {
        termsOfServiceRenderable = ClickableTextRenderable(TextRenderable.StringRes(R.string.site_list_terms_of_service_label), onClick = {
            route { startTermsOfServiceScreen() }
        })
        privacyPolicyRenderable = ClickableTextRenderable(TextRenderable.StringRes(R.string.site_list_privacy_policy_label), onClick = {
            route { startPrivacyPolicyScreen() }
        })
        logOutRenderable = logoutRenderable
    }

    // Routes to the startup screen only after the selection helper's stream succeeds. On failure
    // it only sets the error flag and logs, leaving the user on the list.
    private fun launchSite(site: Site) {
        siteSelectionHelper.onSiteSelected(site)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    route { startStartupScreen() }
                }, { e ->
                    isError = true
                    log.error("An error occurred when launching the selected site", e)
                })
                .addTo(this)
    }

    // Decides the close action in this order. With no current identifier, a blocker showing and
    // exactly one loaded site, it logs out. Otherwise an open blocker is just hidden. With no
    // blocker and no current identifier it logs out. In every other case the screen closes. The
    // dismiss click is logged on every path.
    fun onClose() {
        val noCurrentIdentifier = authStore.currentAuthId.identifier == null
        // The size comparison on a nullable chain is false when no list has been loaded yet.
        val hasOnlyOneSite = noCurrentIdentifier && data?.sites?.size == 1
        if (hasOnlyOneSite && displayBlockerView == true) {
            logout()
            eventLogger.click("siteList", "dismissButton")
            return
        }

        if (displayBlockerView == true) {
            displayBlockerView = false
        } else if (noCurrentIdentifier) {
            logout()
        } else {
            route { closeScreen() }
        }

        eventLogger.click("siteList", "dismissButton")
    }

    // A null URL is reported as an operational error and ends here, without touching the loading
    // state.
    fun onSiteCreationSuccess(newSiteUrl: String?) {
        if (newSiteUrl == null) {
            opEventLogger.error("native", "siteCreation", "route", "Site Creation returned a null site url, unable to proceed to site")
            return
        }

        isLoading = true
        // Fetches a fresh list and picks the site whose authenticUrl matches. If none matches,
        // first throws, and that ends in the error branch below.
        sitesListRepository.getFromApi()
                .map { siteList ->
                    siteList.first { it.authenticUrl == newSiteUrl }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    isError = false
                    log.debug { "Successfully refreshed site list and found newly created site" }
                    launchSite(it)
                }, {
                    isError = true
                    log.error(it) { "An error occurred when refreshing site list and finding newly created site" }
                })
                .addTo(this)
    }

    // Canceling site creation just reloads the list, with the same loading and error handling as a
    // manual refresh.
    fun onSiteCreationCanceled() = onRefresh()

    // Returns a new renderable instance on each access
    private val logoutRenderable: ClickableTextRenderable
        get() = ClickableTextRenderable(TextRenderable.StringRes(R.string.log_out_title), onClick = ::logout)

    // Routes to the logout screen; it is also the click action of every logout renderable.
    private fun logout() {
        route { startLogoutScreen() }
    }
}
