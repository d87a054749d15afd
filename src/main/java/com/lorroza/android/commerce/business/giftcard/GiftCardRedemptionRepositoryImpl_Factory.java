/*
 * Factory that builds GiftCardRedemptionRepositoryImpl from an AuthStore, a GiftCardClient, a repo
 * converter and a request generator, fetching each from its Provider on every get call. No
 * instance is cached here, so each get yields a new repository unless the surrounding component
 * scopes the binding.
 */
package com.lorroza.android.commerce.business.giftcard;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.giftcard.GiftCardClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardRedemptionRepositoryImpl_Factory implements Factory<GiftCardRedemptionRepositoryImpl> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<GiftCardClient> giftCardClientProvider;

  /**
   * This type and the request generator both have argument-free factories in this package. When
   * those back these Providers, each get receives fresh converter and generator objects.
   */
  private final Provider<GiftCardRedemptionRepoConverter> converterProvider;

  private final Provider<GiftCardRequestGenerator> requestGeneratorProvider;

  public GiftCardRedemptionRepositoryImpl_Factory(Provider<AuthStore> authStoreProvider,
      Provider<GiftCardClient> giftCardClientProvider,
      Provider<GiftCardRedemptionRepoConverter> converterProvider,
      Provider<GiftCardRequestGenerator> requestGeneratorProvider) {
    this.authStoreProvider = authStoreProvider;
    this.giftCardClientProvider = giftCardClientProvider;
    this.converterProvider = converterProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
  }

  @Override
  public GiftCardRedemptionRepositoryImpl get() {
    // The arguments must mirror the repository constructor's order: auth store, client, converter,
    // request generator.
    return newInstance(authStoreProvider.get(), giftCardClientProvider.get(), converterProvider.get(), requestGeneratorProvider.get());
  }

  public static GiftCardRedemptionRepositoryImpl_Factory create(
      Provider<AuthStore> authStoreProvider, Provider<GiftCardClient> giftCardClientProvider,
      Provider<GiftCardRedemptionRepoConverter> converterProvider,
      Provider<GiftCardRequestGenerator> requestGeneratorProvider) {
    return new GiftCardRedemptionRepositoryImpl_Factory(authStoreProvider, giftCardClientProvider, converterProvider, requestGeneratorProvider);
  }

  /**
   * Static entry point that skips the Providers, for callers that already hold all four
   * dependencies.
   */
  public static GiftCardRedemptionRepositoryImpl newInstance(AuthStore authStore,
      GiftCardClient giftCardClient, GiftCardRedemptionRepoConverter converter,
      GiftCardRequestGenerator requestGenerator) {
    return new GiftCardRedemptionRepositoryImpl(authStore, giftCardClient, converter, requestGenerator);
  }
}
