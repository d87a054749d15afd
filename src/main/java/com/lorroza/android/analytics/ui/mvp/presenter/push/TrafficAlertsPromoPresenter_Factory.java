/*
 * Creates TrafficAlertsPromoPresenter objects from five constructor dependencies: router, push
 * settings relay, user store, event logger and the composite push settings repository. Unlike the
 * other presenter factories shown, it sets no fields after construction, so get() simply returns
 * what newInstance builds. create stores the providers in a factory. newInstance constructs
 * directly from resolved values and yields the same result as get() given the same inputs.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficAlertsPromoPresenter_Factory
    implements Factory<TrafficAlertsPromoPresenter> {
  /**
   * The providers are only called inside get(). Since the constructor stores them without checks,
   * a null provider fails when the first presenter is requested.
   */
  private final Provider<Router> routerProvider;

  private final Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ProductEventLogger> eventLoggerProvider;

  private final Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider;

  public TrafficAlertsPromoPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ProductEventLogger> eventLoggerProvider,
      Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.pushSettingsRepositoryRelayProvider = pushSettingsRepositoryRelayProvider;
    this.userStoreProvider = userStoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.pushSettingsCompositeRepositoryProvider = pushSettingsCompositeRepositoryProvider;
  }

  @Override
  public TrafficAlertsPromoPresenter get() {
    // Providers are asked left to right in constructor order, once each per call. Each get()
    // returns a new presenter.
    return newInstance(routerProvider.get(), pushSettingsRepositoryRelayProvider.get(), userStoreProvider.get(), eventLoggerProvider.get(), pushSettingsCompositeRepositoryProvider.get());
  }

  public static TrafficAlertsPromoPresenter_Factory create(
      Provider<Router> routerProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ProductEventLogger> eventLoggerProvider,
      Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider) {
    return new TrafficAlertsPromoPresenter_Factory(routerProvider, pushSettingsRepositoryRelayProvider, userStoreProvider, eventLoggerProvider, pushSettingsCompositeRepositoryProvider);
  }

  /**
   * The constructor receives every dependency, so this method alone produces a fully wired
   * presenter with no further injection step.
   */
  public static TrafficAlertsPromoPresenter newInstance(Router router, PushSettingsRepositoryRelay pushSettingsRepositoryRelay, UserStore userStore, ProductEventLogger eventLogger, PushSettingsCompositeRepository pushSettingsCompositeRepository) {
    return new TrafficAlertsPromoPresenter(router, pushSettingsRepositoryRelay, userStore, eventLogger, pushSettingsCompositeRepository);
  }
}
