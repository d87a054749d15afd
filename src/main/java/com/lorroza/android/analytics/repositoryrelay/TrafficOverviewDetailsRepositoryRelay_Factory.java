/*
 * Assembles a TrafficOverviewDetailsRepositoryRelay from a TrafficOverviewDetailsRepository and an
 * AuthExpiredRelay. The factory stores one provider for each, asks them for values only inside
 * get, and passes those values to newInstance, which calls the relay constructor.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.TrafficOverviewDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewDetailsRepositoryRelay_Factory implements Factory<TrafficOverviewDetailsRepositoryRelay> {
  private final Provider<TrafficOverviewDetailsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  /**
   * Both providers are stored as given, with no calls on them and no validation.
   */
  public TrafficOverviewDetailsRepositoryRelay_Factory(
      Provider<TrafficOverviewDetailsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public TrafficOverviewDetailsRepositoryRelay get() {
    // Resolution happens on every get call, repository first, so changes in what a provider
    // returns show up in the next relay built.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static TrafficOverviewDetailsRepositoryRelay_Factory create(
      Provider<TrafficOverviewDetailsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new TrafficOverviewDetailsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static TrafficOverviewDetailsRepositoryRelay newInstance(
      TrafficOverviewDetailsRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Builds a new relay each time; no instance is kept by this factory.
    return new TrafficOverviewDetailsRepositoryRelay(repository, authExpiredRelay);
  }
}
