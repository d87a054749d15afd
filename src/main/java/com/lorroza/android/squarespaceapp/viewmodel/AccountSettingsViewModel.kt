/*
 * Shows the account settings form and turns its actions into navigation. start() reads the current
 * website id from AuthStore, loads that site, builds the account settings form from user, site and
 * app details, and sets it as rootForm. Form actions come in through onAction, which maps each
 * action string to a handler. Most handlers log a product event and push a Route onto
 * settingsRouteObservable. Showing site styles also writes to the back-press subject before
 * routing.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.featureflags.annotations.MoreTabPagesFeatureFlag
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import com.lorroza.reactnative.jsf.JsfInteractionListener
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; moreTabPagesEnabled comes from the qualified
 * feature-flag binding and is only passed on to the form factory.
 */
@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val sitesListRepository: SitesListRepository,
    private val userStore: UserStore,
    private val authStore: AuthStore,
    private val applicationInfo: ApplicationInfo,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: LegacyEventLogger,
    private val productEventLogger: ProductEventLogger,
    @MoreTabPagesFeatureFlag private val moreTabPagesEnabled: Boolean
) : AbstractFormViewModel(), JsfInteractionListener, OnBackPressedDelegate {
    // Properties

    val backPressObservable: Subject<Unit> = PublishSubject.create<Unit>()
    /**
     * Assigning to this property goes through the delegate bound to backPressObservable;
     * openSiteStyles is the only writer.
     */
    private var backPress by ExtendedDelegates.optionalSubject(backPressObservable)

    /**
     * Callers subscribe here to run the Routes that the action handlers assign to route.
     */
    val settingsRouteObservable: Subject<Route<Router>> = PublishSubject.create<Route<Router>>()
    private var route by ExtendedDelegates.optionalSubject(settingsRouteObservable)

    internal var log = Logger(AccountSettingsViewModel::class)

    /**
     * These strings must match the action names the form sends to onAction; a name with no entry
     * here is silently ignored.
     */
    companion object {
        private const val FORM_ACTION_THIRD_PARTY_LIBRARIES = "thirdPartyLibraries"
        private const val FORM_ACTION_TERMS = "termsOfService"

        private const val FORM_ACTION_LOGOUT = "logOut"
        private const val FORM_ACTION_HELP = "help"
        private const val FORM_ACTION_SELECT_SITE = "presentSitePicker"
        private const val FORM_NOTIFICATIONS_SETTINGS = "notifications"
        private const val FORM_ACTION_EDIT_SITE = "editSite"
        private const val FORM_ACTION_SHOW_SITE_STYLES = "showSiteStyles"
    }

    /**
     * Call this once the screen needs the form; the chain is added to this view model's
     * disposables, so it ends with the view model.
     */
    fun start() {
        initialize {
            isProgressVisible = true
            // If websiteId is null, fromCallable completes empty, getSite never runs, and
            // toSingleOrError gets the IllegalStateException for the missing-site case.
            Maybe.fromCallable<String> { authStore.currentAuthId.websiteId }
                    .flatMap { sitesListRepository.getSite(it) }
                    .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                    .map { createFormConfiguration(it) }
                    .map { createFormRenderable(it) }
                    .compose(schedulerProvider.single())
                    .doAfterTerminate { isProgressVisible = false }
                    .subscribe({
                        // A new value replaces the whole form; the progress flag is cleared by
                        // doAfterTerminate on success and on error alike.
                        rootForm = it
                    }, {
                        // The error is exposed through the base class's error property as well as
                        // logged, so the screen can react to it.
                        error = it
                        log.error("Failed to configure account settings form", it)
                    })
                    .addTo(this)
        }
    }

    // Configure form

    private fun createFormConfiguration(site: Site) =
        formConfigurationFactory.accountSettings(
                userStore.displayName,
                userStore.email,
                site.title,
                "${applicationInfo.appLabel} v${applicationInfo.versionName} (${applicationInfo.versionCode})",
                moreTabPagesEnabled
        )

    /**
     * Wraps the built form as a push navigation so rootForm can present it.
     */
    private fun createFormRenderable(renderable: FormRenderable) =
            FormNavigationRenderable.Push(renderable, true, false, true)

    // Actions

    override fun onAction(action: String, props: JsonObject?) {
        // props is not read by any branch; only the action name picks the handler, and each name
        // maps to exactly one handler.
        when (action) {
            FORM_ACTION_THIRD_PARTY_LIBRARIES -> onThirdPartyLibrariesClick()
            FORM_ACTION_LOGOUT -> onLogoutClick()
            FORM_ACTION_TERMS -> onTermsPrivacyPolicyClick()
            FORM_ACTION_HELP -> onHelpClick()
            FORM_ACTION_SELECT_SITE -> onSiteSelectorClick()
            FORM_NOTIFICATIONS_SETTINGS -> onNotificationsClick()
            FORM_ACTION_EDIT_SITE -> onEditSite()
            FORM_ACTION_SHOW_SITE_STYLES -> openSiteStyles()
        }
    }

    /**
     * Logging runs only when the screen becomes visible, so hiding it records nothing; each
     * showing logs to both the product and the legacy logger.
     */
    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            productEventLogger.settingsAccount().onAccountView()
            eventLogger.view("accountMenu")
        }
    }

    private fun onEditSite() {
        // Unlike the other navigation handlers, editing the site and opening notifications log no
        // product event.
        route = Route { startManager().forOpenPages() }
    }

    private fun onSiteSelectorClick() {
        productEventLogger.settingsAccount().onSiteSelectorClick()
        route = Route { startSiteChooserScreen() }
    }

    private fun onHelpClick() {
        productEventLogger.settingsAccount().onHelpClick()
        route = Route { startHelpScreen() }
    }

    private fun onTermsPrivacyPolicyClick() {
        productEventLogger.settingsAccount().onTermsPrivacyPolicyClick()
        route = Route { startPrivacyPolicyScreen() }
    }

    private fun onThirdPartyLibrariesClick() {
        productEventLogger.settingsAccount().onThirdPartyLibrariesClick()
        route = Route { startThirdPartyDisclosureScreen() }
    }

    private fun onLogoutClick() {
        productEventLogger.settingsAccount().onLogoutClick()
        route = Route { startLogoutScreen() }
    }

    private fun onNotificationsClick() {
        route = Route { startNotificationSettingsActivity() }
    }

    private fun openSiteStyles() {
        // The back-press subject is written before routing, so its subscribers see it before the
        // style settings form opens.
        backPress = Unit
        route { openContent(ContentMode.EditOpenForm(EditorForm.STYLE_SETTINGS)) }
    }

    override fun onBackPressed() = false
}
