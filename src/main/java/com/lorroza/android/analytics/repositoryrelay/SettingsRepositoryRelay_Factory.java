/*
 * Builds a SettingsRepositoryRelay from a SettingsRepository and an AuthExpiredRelay, both kept as
 * providers until get is called; newInstance offers the same construction from objects already in
 * hand.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryRelay_Factory implements Factory<SettingsRepositoryRelay> {
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public SettingsRepositoryRelay_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SettingsRepositoryRelay get() {
    // The repository provider is asked first, then the auth-expired relay; if the first throws,
    // the second is never asked and no relay is built.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SettingsRepositoryRelay_Factory create(
      Provider<SettingsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new SettingsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static SettingsRepositoryRelay newInstance(SettingsRepository repository,
      AuthExpiredRelay authExpiredRelay) {
    // Allocates a new relay on every call; nothing is cached here.
    return new SettingsRepositoryRelay(repository, authExpiredRelay);
  }
}
