/*
 * Creates TrafficOverviewCardRepositoryRelay instances, each wrapping a
 * TrafficOverviewCardRepository together with an AuthExpiredRelay. Both come from providers that
 * are held untouched until get is called, after which newInstance builds the relay; newInstance
 * can also be used on its own with already resolved objects.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.TrafficOverviewCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardRepositoryRelay_Factory implements Factory<TrafficOverviewCardRepositoryRelay> {
  private final Provider<TrafficOverviewCardRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public TrafficOverviewCardRepositoryRelay_Factory(
      Provider<TrafficOverviewCardRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public TrafficOverviewCardRepositoryRelay get() {
    // Resolves the repository before the auth-expired relay; an exception from either stops
    // construction.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static TrafficOverviewCardRepositoryRelay_Factory create(
      Provider<TrafficOverviewCardRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new TrafficOverviewCardRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static TrafficOverviewCardRepositoryRelay newInstance(
      TrafficOverviewCardRepository repository, AuthExpiredRelay authExpiredRelay) {
    // The new operator here means each call returns a distinct relay object.
    return new TrafficOverviewCardRepositoryRelay(repository, authExpiredRelay);
  }
}
