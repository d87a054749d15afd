/*
 * Builds AnalyticsPushHandler instances for the Dagger graph by calling its constructor with a
 * traffic-anomaly push message handler, a SchedulerProvider and an AccountPermissionsRepository.
 * create() captures the three providers. get() resolves them and routes through newInstance, which
 * is also usable by code that already holds concrete dependencies. No null check is applied,
 * unlike the module factories in this package set.
 */
package com.lorroza.android.squarespaceapp.push;

import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPushHandler_Factory implements Factory<AnalyticsPushHandler> {
  private final Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  public AnalyticsPushHandler_Factory(
      Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider) {
    this.trafficAnomalyPushMessageHandlerProvider = trafficAnomalyPushMessageHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
  }

  @Override
  public AnalyticsPushHandler get() {
    // The three providers are resolved in constructor-argument order on every call. Each get()
    // therefore constructs a new AnalyticsPushHandler, unless a scope wraps this factory.
    return newInstance(trafficAnomalyPushMessageHandlerProvider.get(), schedulerProvider.get(), accountPermissionsRepositoryProvider.get());
  }

  public static AnalyticsPushHandler_Factory create(
      Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider) {
    return new AnalyticsPushHandler_Factory(trafficAnomalyPushMessageHandlerProvider, schedulerProvider, accountPermissionsRepositoryProvider);
  }

  /**
   * The argument order must match the AnalyticsPushHandler constructor exactly. Two of the
   * parameters share no type, so a reordering there would not compile, but it still needs to be
   * kept in sync.
   */
  public static AnalyticsPushHandler newInstance(
      TrafficAnomalyPushMessageHandler trafficAnomalyPushMessageHandler,
      SchedulerProvider schedulerProvider,
      AccountPermissionsRepository accountPermissionsRepository) {
    return new AnalyticsPushHandler(trafficAnomalyPushMessageHandler, schedulerProvider, accountPermissionsRepository);
  }
}
