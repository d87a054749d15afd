/*
 * Produces SubscribersRepositoryRelay objects from a SubscribersRepository and an
 * AuthExpiredRelay; the constructor only records the two providers, get resolves them, and
 * newInstance performs the actual construction.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SubscribersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersRepositoryRelay_Factory implements Factory<SubscribersRepositoryRelay> {
  private final Provider<SubscribersRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  /**
   * No null checks are made, so a null provider surfaces as a NullPointerException at get time
   * rather than here.
   */
  public SubscribersRepositoryRelay_Factory(Provider<SubscribersRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SubscribersRepositoryRelay get() {
    // Argument order fixes call order: repository, then auth-expired relay.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SubscribersRepositoryRelay_Factory create(
      Provider<SubscribersRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new SubscribersRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static SubscribersRepositoryRelay newInstance(SubscribersRepository repository,
      AuthExpiredRelay authExpiredRelay) {
    // A fresh relay per call; the two arguments are passed straight to its constructor.
    return new SubscribersRepositoryRelay(repository, authExpiredRelay);
  }
}
