/*
 * Dagger factory for PurchaseTypeHelper, which depends on a StringResolver and a FeatureClient.
 * create stores both providers, and each get resolves them and constructs a new helper through
 * newInstance.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseTypeHelper_Factory implements Factory<PurchaseTypeHelper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public PurchaseTypeHelper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public PurchaseTypeHelper get() {
    // Nothing is cached, so the helper sees whatever FeatureClient instance the provider yields at
    // this moment.
    return newInstance(stringResolverProvider.get(), featureClientProvider.get());
  }

  public static PurchaseTypeHelper_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new PurchaseTypeHelper_Factory(stringResolverProvider, featureClientProvider);
  }

  /**
   * The argument order, string resolver then feature client, mirrors the PurchaseTypeHelper
   * constructor.
   */
  public static PurchaseTypeHelper newInstance(StringResolver stringResolver,
      FeatureClient featureClient) {
    return new PurchaseTypeHelper(stringResolver, featureClient);
  }
}
