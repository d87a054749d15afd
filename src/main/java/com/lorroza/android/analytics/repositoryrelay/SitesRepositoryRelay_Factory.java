/*
 * Supplies SitesRepositoryRelay instances by pairing a SitesRepository with an AuthExpiredRelay,
 * each pulled from its provider only when get runs; create and the constructor just store the two
 * providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SitesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesRepositoryRelay_Factory implements Factory<SitesRepositoryRelay> {
  private final Provider<SitesRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public SitesRepositoryRelay_Factory(Provider<SitesRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SitesRepositoryRelay get() {
    // Each call resolves both providers afresh, repository first, and passes them to newInstance.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SitesRepositoryRelay_Factory create(Provider<SitesRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new SitesRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static SitesRepositoryRelay newInstance(SitesRepository repository,
      AuthExpiredRelay authExpiredRelay) {
    // Always constructs a new relay, so repeated get calls on this factory never share one.
    return new SitesRepositoryRelay(repository, authExpiredRelay);
  }
}
