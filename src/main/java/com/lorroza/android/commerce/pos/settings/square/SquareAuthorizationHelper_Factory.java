/*
 * Builds SquareAuthorizationHelper objects from three providers: authorization manager, settings
 * repository and scheduler. The providers are stored once, and get() reads all three on each call
 * before handing them to newInstance. create and newInstance are the static ways in, one taking
 * providers and one taking ready objects.
 */
package com.lorroza.android.commerce.pos.settings.square;

import com.lorroza.android.commerce.pos.checkout.AuthorizationManager;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareAuthorizationHelper_Factory implements Factory<SquareAuthorizationHelper> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SquareAuthorizationHelper_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SquareAuthorizationHelper get() {
    // Each call reads all three providers and constructs a new helper, so no instance is shared
    // between calls by this factory.
    return newInstance(authorizationManagerProvider.get(), settingsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static SquareAuthorizationHelper_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SquareAuthorizationHelper_Factory(authorizationManagerProvider, settingsRepositoryProvider, schedulerProvider);
  }

  public static SquareAuthorizationHelper newInstance(AuthorizationManager authorizationManager,
      SettingsRepository settingsRepository, SchedulerProvider schedulerProvider) {
    // The argument order here must stay in step with the SquareAuthorizationHelper constructor.
    return new SquareAuthorizationHelper(authorizationManager, settingsRepository, schedulerProvider);
  }
}
