/*
 * Builds CommerceUniversalSearchViewModel objects for Dagger from a single commerce product event
 * logger provider. create wraps the provider, and newInstance performs the constructor call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceUniversalSearchViewModel_Factory implements Factory<CommerceUniversalSearchViewModel> {
  private final Provider<CommerceProductEventLogger> productEventLoggerProvider;

  public CommerceUniversalSearchViewModel_Factory(
      Provider<CommerceProductEventLogger> productEventLoggerProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public CommerceUniversalSearchViewModel get() {
    // Resolves the logger provider on every call, so each view model gets whatever instance the
    // provider's scope dictates.
    return newInstance(productEventLoggerProvider.get());
  }

  public static CommerceUniversalSearchViewModel_Factory create(
      Provider<CommerceProductEventLogger> productEventLoggerProvider) {
    return new CommerceUniversalSearchViewModel_Factory(productEventLoggerProvider);
  }

  public static CommerceUniversalSearchViewModel newInstance(
      CommerceProductEventLogger productEventLogger) {
    return new CommerceUniversalSearchViewModel(productEventLogger);
  }
}
