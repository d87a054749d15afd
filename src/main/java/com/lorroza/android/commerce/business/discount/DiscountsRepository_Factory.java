/*
 * Builds DiscountsRepository instances, a type separate from DiscountRepository, for Dagger from
 * providers of its API client, state mapper, preferences, auth store and DiscountCrudder. get()
 * resolves each provider on every call and hands the values to newInstance, which calls the
 * constructor directly, so each call makes a new repository. create() builds the factory from the
 * same providers.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.discount.DiscountApiClient;
import com.lorroza.android.commerce.internal.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsRepository_Factory implements Factory<DiscountsRepository> {
  private final Provider<DiscountApiClient> apiClientProvider;

  private final Provider<DiscountStateMapper> discountStateMapperProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<DiscountCrudder> discountCrudderProvider;

  public DiscountsRepository_Factory(
      Provider<DiscountApiClient> apiClientProvider,
      Provider<DiscountStateMapper> discountStateMapperProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DiscountCrudder> discountCrudderProvider) {
    this.apiClientProvider = apiClientProvider;
    this.discountStateMapperProvider = discountStateMapperProvider;
    this.prefsProvider = prefsProvider;
    this.authStoreProvider = authStoreProvider;
    this.discountCrudderProvider = discountCrudderProvider;
  }

  /**
   * Each provider is asked for its value at this point, not when the factory is built.
   */
  @Override
  public DiscountsRepository get() {
    return newInstance(
        apiClientProvider.get(),
        discountStateMapperProvider.get(),
        prefsProvider.get(),
        authStoreProvider.get(),
        discountCrudderProvider.get());
  }

  public static DiscountsRepository_Factory create(
      Provider<DiscountApiClient> apiClientProvider,
      Provider<DiscountStateMapper> discountStateMapperProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DiscountCrudder> discountCrudderProvider) {
    return new DiscountsRepository_Factory(
        apiClientProvider,
        discountStateMapperProvider,
        prefsProvider,
        authStoreProvider,
        discountCrudderProvider);
  }

  /**
   * Argument order follows the DiscountsRepository constructor, which differs from
   * DiscountRepository's: the API client comes first and the auth store fourth.
   */
  public static DiscountsRepository newInstance(
      DiscountApiClient apiClient,
      DiscountStateMapper discountStateMapper,
      PreferenceAccessor prefs,
      AuthStore authStore,
      DiscountCrudder discountCrudder) {
    return new DiscountsRepository(
        apiClient, discountStateMapper, prefs, authStore, discountCrudder);
  }
}
