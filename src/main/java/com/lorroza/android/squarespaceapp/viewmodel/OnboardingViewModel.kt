/*
 * Drives the onboarding screen after login. start begins onboarding once. onLoginSuccess runs a
 * Completable chain that stores the account, selects the site matching the new site URL when one
 * is given, and triggers a feature refresh. The chain works on the io scheduler and finishes on
 * main, where routing opens the main screen or the site chooser and then closes onboarding.
 * isLoading covers the chain, and because loadingObservable is a BehaviorSubject, new subscribers
 * get its latest value.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper
import com.lorroza.android.squarespaceapp.business.UserAccountHelper
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val authStore: AuthStore,
    private val schedulerProvider: SchedulerProvider,
    private val sitesListRepository: SitesListRepository,
    private val userAccountHelper: UserAccountHelper,
    private val siteSelectionHelper: SiteSelectionHelper,
    private val featureRefresher: FeatureRefresher
) : BaseRoutingViewModel<Router>() {
    private val logger = Logger(OnboardingViewModel::class)
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    fun start(hasSavedState: Boolean) {
        logger.info { "Attempt to start onboarding flow with hasSavedState set to $hasSavedState" }

        // Saved state means the screen is being recreated after onboarding was already routed, so
        // it is not started a second time.
        if (hasSavedState) return
        route { startOnboarding() }
    }

    fun onLoginSuccess(account: MemberAccount, newSiteUrl: String?) {
        isLoading = true
        // Only an error from the account step reaches the subscriber, since the site and refresh
        // steps log their errors and complete. An account failure skips both later steps, but
        // doAfterTerminate still routes and clears loading.
        val handling = setUserAccount(account)
            .andThen(setSelectedSite(newSiteUrl))
            .andThen(triggerFeatureRefresh())
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doAfterTerminate {
                // Runs on the main scheduler after both success and error, because observeOn comes
                // before doAfterTerminate.
                handleRouting()
                isLoading = false
            }
            .subscribe(
                { logger.debug { "User login handling succeeded" } },
                { logger.warn(it) { "User login handling failed" } }
        )

        handling.addTo(this)
    }

    fun onLoginCancelled() = route { closeScreen() }

    private fun setUserAccount(account: MemberAccount): Completable =
        userAccountHelper.onAccountUpdated(account)
            .doOnError { logger.warn(it) { "Failed to set user account" } }

    private fun setSelectedSite(siteUrl: String?): Completable {
        if (siteUrl == null) return Completable.complete()
        // first throws NoSuchElementException when no site's authenticUrl equals siteUrl.
        // onErrorComplete swallows that error, so login goes on without a selected site.
        return sitesListRepository.getFromApi()
            .map { it.first { site -> site.authenticUrl == siteUrl } }
            .flatMapCompletable { siteSelectionHelper.onSiteSelected(it) }
            .doOnError { logger.warn(it) { "Failed to set selected site" } }
            .onErrorComplete()
    }

    private fun triggerFeatureRefresh(): Completable = Completable.fromAction {
        featureRefresher.triggerRefresh()
    }
        .doOnError { logger.warn(it) { "Failed to trigger general feature refresh" } }
        .onErrorComplete()

    private fun handleRouting() {
        // A non-null auth identifier opens the main screen, and a null one opens the site chooser.
        // Onboarding is closed after either route.
        if (authStore.currentAuthId.identifier != null) route { startMainScreenNoAnim() }
        else route { startSiteChooserScreen() }
        route { closeScreen() }
    }
}
