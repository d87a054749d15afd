/*
 * Creates VariantDetailsNameFormatter objects for Dagger from a Context provider. get resolves the
 * Context on every call and passes it to newInstance, which only calls the constructor, while
 * create only wraps the provider.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsNameFormatter_Factory implements Factory<VariantDetailsNameFormatter> {
  private final Provider<Context> contextProvider;

  public VariantDetailsNameFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VariantDetailsNameFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static VariantDetailsNameFormatter_Factory create(Provider<Context> contextProvider) {
    return new VariantDetailsNameFormatter_Factory(contextProvider);
  }

  /**
   * Direct construction with a Context already at hand.
   */
  public static VariantDetailsNameFormatter newInstance(Context context) {
    return new VariantDetailsNameFormatter(context);
  }
}
