/*
 * Builds OAuthViewModel instances for injection, taking each of its five constructor arguments
 * from a separate Provider. The factory keeps only providers, so every get() call resolves the
 * arguments again and constructs a new view model. Whether an argument object is shared between
 * view models depends on how its supplied provider was wrapped. create() is what component wiring
 * calls to obtain the factory. newInstance() is the one place the constructor runs, so a caller
 * that already holds resolved values can skip the providers.
 */
package com.lorroza.android.oauth.viewmodels;

import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes;
import com.lorroza.android.oauth.utils.LoginTracker;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthViewModel_Factory implements Factory<OAuthViewModel> {
  /**
   * Each of these providers is queried on every get(); nothing is cached in this class.
   */
  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<LoginTracker> loginTrackerProvider;

  private final Provider<OAuthRedirectAttributes> redirectAttributesProvider;

  private final Provider<EnvironmentIdProvider> environmentIdProvider;

  public OAuthViewModel_Factory(Provider<ClientDepot> clientDepotProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<LoginTracker> loginTrackerProvider,
      Provider<OAuthRedirectAttributes> redirectAttributesProvider,
      Provider<EnvironmentIdProvider> environmentIdProvider) {
    this.clientDepotProvider = clientDepotProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.loginTrackerProvider = loginTrackerProvider;
    this.redirectAttributesProvider = redirectAttributesProvider;
    this.environmentIdProvider = environmentIdProvider;
  }

  @Override
  public OAuthViewModel get() {
    // Arguments are fetched left to right in constructor order; if a provider throws, the
    // exception leaves get() and no view model is created.
    return newInstance(clientDepotProvider.get(), opEventLoggerProvider.get(), loginTrackerProvider.get(), redirectAttributesProvider.get(), environmentIdProvider.get());
  }

  public static OAuthViewModel_Factory create(Provider<ClientDepot> clientDepotProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<LoginTracker> loginTrackerProvider,
      Provider<OAuthRedirectAttributes> redirectAttributesProvider,
      Provider<EnvironmentIdProvider> environmentIdProvider) {
    return new OAuthViewModel_Factory(clientDepotProvider, opEventLoggerProvider, loginTrackerProvider, redirectAttributesProvider, environmentIdProvider);
  }

  /**
   * Receives already-resolved values and passes them straight to the constructor without any null
   * checks of its own.
   */
  public static OAuthViewModel newInstance(ClientDepot clientDepot, OpEventLogger opEventLogger,
      LoginTracker loginTracker, OAuthRedirectAttributes redirectAttributes,
      EnvironmentIdProvider environmentIdProvider) {
    return new OAuthViewModel(clientDepot, opEventLogger, loginTracker, redirectAttributes, environmentIdProvider);
  }
}
