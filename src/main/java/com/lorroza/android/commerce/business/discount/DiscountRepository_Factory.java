/*
 * Builds DiscountRepository instances for Dagger from one Provider per constructor dependency.
 * get() resolves every provider anew and passes the results, in constructor order, to newInstance,
 * which calls the constructor directly. The factory keeps no instance itself, so each get() yields
 * a new repository. create() builds the factory from the same five providers.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.website.WebsiteSettingsPuller;
import com.lorroza.android.commerce.external.api.discount.DiscountApiClient;
import com.lorroza.android.commerce.internal.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRepository_Factory implements Factory<DiscountRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<DiscountApiClient> clientProvider;

  private final Provider<DiscountCrudder> discountCrudderProvider;

  private final Provider<WebsiteSettingsPuller> websiteSettingsPullerProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  public DiscountRepository_Factory(
      Provider<AuthStore> authStoreProvider,
      Provider<DiscountApiClient> clientProvider,
      Provider<DiscountCrudder> discountCrudderProvider,
      Provider<WebsiteSettingsPuller> websiteSettingsPullerProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    this.authStoreProvider = authStoreProvider;
    this.clientProvider = clientProvider;
    this.discountCrudderProvider = discountCrudderProvider;
    this.websiteSettingsPullerProvider = websiteSettingsPullerProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Providers are resolved at call time, not at construction, so whatever scope each provider
   * applies decides whether dependencies are shared.
   */
  @Override
  public DiscountRepository get() {
    return newInstance(
        authStoreProvider.get(),
        clientProvider.get(),
        discountCrudderProvider.get(),
        websiteSettingsPullerProvider.get(),
        prefsProvider.get());
  }

  public static DiscountRepository_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<DiscountApiClient> clientProvider,
      Provider<DiscountCrudder> discountCrudderProvider,
      Provider<WebsiteSettingsPuller> websiteSettingsPullerProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    return new DiscountRepository_Factory(
        authStoreProvider,
        clientProvider,
        discountCrudderProvider,
        websiteSettingsPullerProvider,
        prefsProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers; argument order must match
   * the DiscountRepository constructor.
   */
  public static DiscountRepository newInstance(
      AuthStore authStore,
      DiscountApiClient client,
      DiscountCrudder discountCrudder,
      WebsiteSettingsPuller websiteSettingsPuller,
      PreferenceAccessor prefs) {
    return new DiscountRepository(
        authStore, client, discountCrudder, websiteSettingsPuller, prefs);
  }
}
