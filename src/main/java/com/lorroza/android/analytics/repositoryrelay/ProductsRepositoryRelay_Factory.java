/*
 * Dagger Factory that builds a ProductsRepositoryRelay from a ProductsRepository and an
 * AuthExpiredRelay, each taken from its own provider.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepositoryRelay_Factory implements Factory<ProductsRepositoryRelay> {
  private final Provider<ProductsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public ProductsRepositoryRelay_Factory(Provider<ProductsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public ProductsRepositoryRelay get() {
    // Both providers are asked on every get(), and a new relay is constructed each time; whether
    // the repository is shared depends on its provider.
    return newInstance(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static ProductsRepositoryRelay_Factory create(
      Provider<ProductsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new ProductsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /**
   * Direct construction path for when both dependencies are already at hand, with no provider
   * lookups.
   */
  public static ProductsRepositoryRelay newInstance(ProductsRepository repository,
      AuthExpiredRelay authExpiredRelay) {
    return new ProductsRepositoryRelay(repository, authExpiredRelay);
  }
}
