/*
 * Builds the OAuthScreenHelper.Dependencies bundle from five collaborators: a ClientDepot, an
 * EnvironmentIdProvider, an OpEventLogger, a Tracker and OAuthRedirectAttributes. It passes them
 * to the module's providesOAuthDependencies. The constructor and create only store the providers,
 * so nothing is resolved until get() runs, and each get() resolves all five again. The static
 * method makes the same module call with already-resolved values and throws if the module returns
 * null.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.oauth.OAuthScreenHelper;
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesOAuthDependenciesFactory implements Factory<OAuthScreenHelper.Dependencies> {
  private final LibModule module;

  private final Provider<ClientDepot> providedClientDepotProvider;

  private final Provider<EnvironmentIdProvider> oauthIdProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OAuthRedirectAttributes> redirectAttributesProvider;

  // The five provider types all differ, so passing them in the wrong order fails to compile rather
  // than silently swapping values.
  public LibModule_ProvidesOAuthDependenciesFactory(LibModule module,
      Provider<ClientDepot> providedClientDepotProvider,
      Provider<EnvironmentIdProvider> oauthIdProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<Tracker> trackerProvider,
      Provider<OAuthRedirectAttributes> redirectAttributesProvider) {
    this.module = module;
    this.providedClientDepotProvider = providedClientDepotProvider;
    this.oauthIdProvider = oauthIdProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.trackerProvider = trackerProvider;
    this.redirectAttributesProvider = redirectAttributesProvider;
  }

  @Override
  public OAuthScreenHelper.Dependencies get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: client
    // depot, environment id, op-event logger, tracker, then redirect attributes. A provider that
    // throws stops the later ones from being called.
    return providesOAuthDependencies(module, providedClientDepotProvider.get(), oauthIdProvider.get(), opEventLoggerProvider.get(), trackerProvider.get(), redirectAttributesProvider.get());
  }

  public static LibModule_ProvidesOAuthDependenciesFactory create(LibModule module,
      Provider<ClientDepot> providedClientDepotProvider,
      Provider<EnvironmentIdProvider> oauthIdProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<Tracker> trackerProvider,
      Provider<OAuthRedirectAttributes> redirectAttributesProvider) {
    return new LibModule_ProvidesOAuthDependenciesFactory(module, providedClientDepotProvider, oauthIdProvider, opEventLoggerProvider, trackerProvider, redirectAttributesProvider);
  }

  public static OAuthScreenHelper.Dependencies providesOAuthDependencies(LibModule instance,
      ClientDepot providedClientDepot, EnvironmentIdProvider oauthIdProvider,
      OpEventLogger opEventLogger, Tracker tracker, OAuthRedirectAttributes redirectAttributes) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null bundle.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthDependencies(providedClientDepot, oauthIdProvider, opEventLogger, tracker, redirectAttributes));
  }
}
