/*
 * Turns a TrafficSourcesRepository and an AuthExpiredRelay into a TrafficSourcesRepositoryRelay;
 * the providers for both are stored at construction or by create and resolved only when get runs.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesRepositoryRelay_Factory implements Factory<TrafficSourcesRepositoryRelay> {
  private final Provider<TrafficSourcesRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public TrafficSourcesRepositoryRelay_Factory(
      Provider<TrafficSourcesRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public TrafficSourcesRepositoryRelay get() {
    // The repository is requested before the auth-expired relay, and a failure in either means no
    // relay is returned.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static TrafficSourcesRepositoryRelay_Factory create(
      Provider<TrafficSourcesRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new TrafficSourcesRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static TrafficSourcesRepositoryRelay newInstance(TrafficSourcesRepository repository,
      AuthExpiredRelay authExpiredRelay) {
    // Direct construction path shared with get; each call yields a new relay instance.
    return new TrafficSourcesRepositoryRelay(repository, authExpiredRelay);
  }
}
