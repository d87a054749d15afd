/*
 * Builds PriceRepositoryImpl instances for Dagger from seven Providers. These cover the cart and
 * settings repositories, the auth store, the request generator, the client, a PriceRepoConverter
 * and the order-error mapper. get resolves all seven Providers and passes them to newInstance,
 * which calls the repository's constructor directly. The static create wraps a set of Providers in
 * a new factory. The factory holds only these final fields, so each get constructs a new
 * repository. Whether collaborators such as the cart repository are shared between repositories
 * depends on each Provider's scope.
 */
package com.lorroza.android.commerce.pos.price;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.pos.api.PosClient;
import com.lorroza.android.commerce.pos.api.PosRequestGenerator;
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderErrorMapper;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceRepositoryImpl_Factory implements Factory<PriceRepositoryImpl> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PosRequestGenerator> requestGeneratorProvider;

  private final Provider<PosClient> posClientProvider;

  private final Provider<PriceRepoConverter> converterProvider;

  private final Provider<SubmitOrderErrorMapper> submitOrderErrorMapperProvider;

  public PriceRepositoryImpl_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<PosRequestGenerator> requestGeneratorProvider,
      Provider<PosClient> posClientProvider, Provider<PriceRepoConverter> converterProvider,
      Provider<SubmitOrderErrorMapper> submitOrderErrorMapperProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
    this.posClientProvider = posClientProvider;
    this.converterProvider = converterProvider;
    this.submitOrderErrorMapperProvider = submitOrderErrorMapperProvider;
  }

  /**
   * Every Provider is resolved on each call, in constructor order from cart repository to error
   * mapper. Reordering these arguments would mismatch parameters of the same position but
   * different type, and the compiler would reject it.
   */
  @Override
  public PriceRepositoryImpl get() {
    return newInstance(cartRepositoryProvider.get(), settingsRepositoryProvider.get(), authStoreProvider.get(), requestGeneratorProvider.get(), posClientProvider.get(), converterProvider.get(), submitOrderErrorMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given seven Providers in a new factory.
   */
  public static PriceRepositoryImpl_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<PosRequestGenerator> requestGeneratorProvider,
      Provider<PosClient> posClientProvider, Provider<PriceRepoConverter> converterProvider,
      Provider<SubmitOrderErrorMapper> submitOrderErrorMapperProvider) {
    return new PriceRepositoryImpl_Factory(cartRepositoryProvider, settingsRepositoryProvider, authStoreProvider, requestGeneratorProvider, posClientProvider, converterProvider, submitOrderErrorMapperProvider);
  }

  /**
   * Static, so callers that already hold all seven collaborators can build the repository
   * directly, bypassing the Providers.
   */
  public static PriceRepositoryImpl newInstance(CartRepository cartRepository,
      SettingsRepository settingsRepository, AuthStore authStore,
      PosRequestGenerator requestGenerator, PosClient posClient, PriceRepoConverter converter,
      SubmitOrderErrorMapper submitOrderErrorMapper) {
    return new PriceRepositoryImpl(cartRepository, settingsRepository, authStore, requestGenerator, posClient, converter, submitOrderErrorMapper);
  }
}
