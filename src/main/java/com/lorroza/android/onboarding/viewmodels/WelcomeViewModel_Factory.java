/*
 * Creates a WelcomeViewModel from seven collaborators: a WelcomeExperience, the OAuth and
 * site-creation dependency bundles, a WelcomeTracker, a WelcomeOpTracker, an AuthLibrarySelection
 * and a ClientDepot. The constructor and create only store the providers. Each get() resolves all
 * seven again and builds a new view model through newInstance, which calls the constructor
 * directly, so two get() calls never share an instance.
 */
package com.lorroza.android.onboarding.viewmodels;

import com.lorroza.android.oauth.OAuthScreenHelper;
import com.lorroza.android.onboarding.AuthLibrarySelection;
import com.lorroza.android.onboarding.WelcomeExperience;
import com.lorroza.android.onboarding.events.WelcomeOpTracker;
import com.lorroza.android.onboarding.events.WelcomeTracker;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<WelcomeExperience> welcomeExperienceProvider;

  private final Provider<OAuthScreenHelper.Dependencies> oAuthDependenciesProvider;

  private final Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider;

  private final Provider<WelcomeTracker> welcomeTrackerProvider;

  // WelcomeOpTracker is a separate type from WelcomeTracker, and each is resolved through its own
  // provider.
  private final Provider<WelcomeOpTracker> welcomeOpTrackerProvider;

  private final Provider<AuthLibrarySelection> authLibrarySelectionProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  // All seven provider types differ, so passing them in the wrong order fails to compile. Adding a
  // collaborator means updating this constructor, create, get() and newInstance together, since
  // each of them lists the collaborators by position.
  public WelcomeViewModel_Factory(Provider<WelcomeExperience> welcomeExperienceProvider,
      Provider<OAuthScreenHelper.Dependencies> oAuthDependenciesProvider,
      Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider,
      Provider<WelcomeTracker> welcomeTrackerProvider,
      Provider<WelcomeOpTracker> welcomeOpTrackerProvider,
      Provider<AuthLibrarySelection> authLibrarySelectionProvider,
      Provider<ClientDepot> clientDepotProvider) {
    this.welcomeExperienceProvider = welcomeExperienceProvider;
    this.oAuthDependenciesProvider = oAuthDependenciesProvider;
    this.siteCreationDependenciesProvider = siteCreationDependenciesProvider;
    this.welcomeTrackerProvider = welcomeTrackerProvider;
    this.welcomeOpTrackerProvider = welcomeOpTrackerProvider;
    this.authLibrarySelectionProvider = authLibrarySelectionProvider;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments are evaluated left to right, so the welcome experience is resolved first and the
    // client depot last. An exception from any provider aborts construction before the later
    // providers run.
    return newInstance(welcomeExperienceProvider.get(), oAuthDependenciesProvider.get(), siteCreationDependenciesProvider.get(), welcomeTrackerProvider.get(), welcomeOpTrackerProvider.get(), authLibrarySelectionProvider.get(), clientDepotProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<WelcomeExperience> welcomeExperienceProvider,
      Provider<OAuthScreenHelper.Dependencies> oAuthDependenciesProvider,
      Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider,
      Provider<WelcomeTracker> welcomeTrackerProvider,
      Provider<WelcomeOpTracker> welcomeOpTrackerProvider,
      Provider<AuthLibrarySelection> authLibrarySelectionProvider,
      Provider<ClientDepot> clientDepotProvider) {
    return new WelcomeViewModel_Factory(welcomeExperienceProvider, oAuthDependenciesProvider, siteCreationDependenciesProvider, welcomeTrackerProvider, welcomeOpTrackerProvider, authLibrarySelectionProvider, clientDepotProvider);
  }

  public static WelcomeViewModel newInstance(WelcomeExperience welcomeExperience,
      OAuthScreenHelper.Dependencies oAuthDependencies,
      SiteCreationScreenHelper.Dependencies siteCreationDependencies,
      WelcomeTracker welcomeTracker, WelcomeOpTracker welcomeOpTracker,
      AuthLibrarySelection authLibrarySelection, ClientDepot clientDepot) {
    // Values go to the constructor without a null check, so a provider that returns null passes
    // null into the view model.
    return new WelcomeViewModel(welcomeExperience, oAuthDependencies, siteCreationDependencies, welcomeTracker, welcomeOpTracker, authLibrarySelection, clientDepot);
  }
}
