/*
 * Creates a LandingViewModel from four collaborators: OAuth screen dependencies, site-creation
 * dependencies, an AuthLibrarySelection and a WelcomeTracker. It resolves each one and passes them
 * to the view model's constructor. No module is involved, because newInstance calls the
 * constructor directly. Every get() returns a new LandingViewModel, since newInstance uses new
 * each time.
 */
package com.lorroza.android.onboarding.viewmodels;

import com.lorroza.android.oauth.OAuthScreenHelper;
import com.lorroza.android.onboarding.AuthLibrarySelection;
import com.lorroza.android.onboarding.events.WelcomeTracker;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<OAuthScreenHelper.Dependencies> oAuthScreenDependenciesProvider;

  private final Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider;

  private final Provider<AuthLibrarySelection> librarySelectionProvider;

  private final Provider<WelcomeTracker> welcomeTrackerProvider;

  // This constructor and create take the same parameters in the same order. That order must match
  // newInstance, because get() forwards the values by position.
  public LandingViewModel_Factory(
      Provider<OAuthScreenHelper.Dependencies> oAuthScreenDependenciesProvider,
      Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider,
      Provider<AuthLibrarySelection> librarySelectionProvider,
      Provider<WelcomeTracker> welcomeTrackerProvider) {
    this.oAuthScreenDependenciesProvider = oAuthScreenDependenciesProvider;
    this.siteCreationDependenciesProvider = siteCreationDependenciesProvider;
    this.librarySelectionProvider = librarySelectionProvider;
    this.welcomeTrackerProvider = welcomeTrackerProvider;
  }

  @Override
  public LandingViewModel get() {
    // Providers are queried left to right, in constructor-parameter order. If one throws, no view
    // model is built and the later providers are not called.
    return newInstance(oAuthScreenDependenciesProvider.get(), siteCreationDependenciesProvider.get(), librarySelectionProvider.get(), welcomeTrackerProvider.get());
  }

  public static LandingViewModel_Factory create(
      Provider<OAuthScreenHelper.Dependencies> oAuthScreenDependenciesProvider,
      Provider<SiteCreationScreenHelper.Dependencies> siteCreationDependenciesProvider,
      Provider<AuthLibrarySelection> librarySelectionProvider,
      Provider<WelcomeTracker> welcomeTrackerProvider) {
    return new LandingViewModel_Factory(oAuthScreenDependenciesProvider, siteCreationDependenciesProvider, librarySelectionProvider, welcomeTrackerProvider);
  }

  public static LandingViewModel newInstance(
      OAuthScreenHelper.Dependencies oAuthScreenDependencies,
      SiteCreationScreenHelper.Dependencies siteCreationDependencies,
      AuthLibrarySelection librarySelection, WelcomeTracker welcomeTracker) {
    // No null check is applied here, so any null a provider returns reaches the constructor
    // unchanged.
    return new LandingViewModel(oAuthScreenDependencies, siteCreationDependencies, librarySelection, welcomeTracker);
  }
}
