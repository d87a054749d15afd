/*
 * Drives a settings screen: on activation it renders the user's name, avatar and dark-theme flag,
 * then listens to the settings relay to decide whether the push-notifications menu item is shown.
 * Each remaining method handles one view action, mostly by delegating to the router; feedback and
 * theme changes first write to the general data store. Subscriptions are held in one composite
 * that deactivate clears, so activate and deactivate calls should be paired.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.R
import com.lorroza.android.commerce.business.feedback.FeedbackOption
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.mvp.viewmodel.SettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.SettingsView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.lorroza.android.analytics.model.AnalyticsSettings

class SettingsPresenter @Inject constructor(
    private val userStore: UserStore,
    private val router: Router,
    private val generalDataStore: GeneralDataStore,
    private val settingsRepositoryRelay: SettingsRepositoryRelay
) : BasePresenter<SettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun activate() {
        super.activate()
        // A missing display name renders as an empty string, while the avatar URL is passed
        // through unchanged.
        val model = SettingsViewModel(
            userStore.displayName ?: "",
            userStore.avatarUrl,
            generalDataStore.darkThemeEnabled
        )

        doIfViewNotNull {
            it.render(model)
        }

        // Emissions with no data model are ignored, and the subscription joins the composite so
        // that deactivate can clear it.
        settingsRepositoryRelay.relay.subscribe {
            it.dataModel?.let { handleSettings(it) }
        }.addToComposite(compositeDisposable)
    }

    override fun deactivate() {
        super.deactivate()

        compositeDisposable.clear()
    }

    private fun handleSettings(settings: AnalyticsSettings) {
        // The push menu item is shown only when the settings include the anomaly detection
        // feature; with no view attached, the result is dropped.
        val hasPush = settings.hasFeature(AnalyticsFeature.ANOMALY_DETECTION)

        nullableView?.showPushNotificationsMenuItem(hasPush)
    }

    fun onSwitchSitesRequested() {
        router.startSiteChooserScreen(false)
    }

    fun onTOSRequested() {
        router.showTOS()
    }

    fun onHelpRequested() {
        router.startZendeskActivity()
    }

    fun onThirdPartyLibrariesRequested() {
        router.showThirdPartyLibraries()
    }

    fun onGlossaryClicked() {
        router.showGlossary()
    }

    fun onPrivacyRequested() {
        router.showPrivacyPolicy()
    }

    fun logOut() {
        router.startWelcomeScreen()
    }

    fun onFeedbackRequested() {
        // Records that feedback came from the menu before it opens the feedback screen with the
        // matching string resource.
        generalDataStore.feedbackOption = FeedbackOption.MENU.code
        router.startAppFeedbackActivity(R.string.feedback_from_menu)
    }

    fun onReportBugRequested() {
        router.startZendeskContactUsActivity()
    }

    fun onThemeChanged(darkEnabled: Boolean) {
        // The flag is saved before the restart, so the new value is already stored when the
        // activity comes back.
        generalDataStore.darkThemeEnabled = darkEnabled
        router.restartActivity()
    }

    fun onPushClicked() {
        router.startPushSettingsActivity()
    }
}
