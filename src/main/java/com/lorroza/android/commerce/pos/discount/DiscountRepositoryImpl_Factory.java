/*
 * Builds DiscountRepositoryImpl from six dependencies, each held as a Provider. The factory stores
 * the providers when it is constructed and resolves them only when get runs. Each get call asks
 * every provider for a value and passes the results, in a fixed order, to the repository's
 * constructor through newInstance.
 */
package com.lorroza.android.commerce.pos.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.pos.api.PosClient;
import com.lorroza.android.commerce.pos.api.PosRequestGenerator;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRepositoryImpl_Factory implements Factory<DiscountRepositoryImpl> {
  /**
   * The six provider fields follow the order of DiscountRepositoryImpl's constructor parameters,
   * and get reads them in that order.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PosRequestGenerator> requestGeneratorProvider;

  private final Provider<PosClient> posClientProvider;

  private final Provider<DiscountRepoConverter> converterProvider;

  public DiscountRepositoryImpl_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<AuthStore> authStoreProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider, Provider<PosClient> posClientProvider,
      Provider<DiscountRepoConverter> converterProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
    this.posClientProvider = posClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public DiscountRepositoryImpl get() {
    // Each call resolves all six providers again. Whether the same dependency objects come back
    // depends on each Provider's scope, not on this factory.
    return newInstance(cartRepositoryProvider.get(), settingsRepositoryProvider.get(), authStoreProvider.get(), requestGeneratorProvider.get(), posClientProvider.get(), converterProvider.get());
  }

  /**
   * Static equivalent of the constructor that caches nothing, so each call returns a distinct
   * factory.
   */
  public static DiscountRepositoryImpl_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<AuthStore> authStoreProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider, Provider<PosClient> posClientProvider,
      Provider<DiscountRepoConverter> converterProvider) {
    return new DiscountRepositoryImpl_Factory(cartRepositoryProvider, settingsRepositoryProvider, authStoreProvider, requestGeneratorProvider, posClientProvider, converterProvider);
  }

  /**
   * Skips the providers for callers that already hold the dependencies. The argument order must
   * match DiscountRepositoryImpl's constructor.
   */
  public static DiscountRepositoryImpl newInstance(CartRepository cartRepository,
      SettingsRepository settingsRepository, AuthStore authStore,
      PosRequestGenerator requestGenerator, PosClient posClient,
      DiscountRepoConverter converter) {
    return new DiscountRepositoryImpl(cartRepository, settingsRepository, authStore, requestGenerator, posClient, converter);
  }
}
