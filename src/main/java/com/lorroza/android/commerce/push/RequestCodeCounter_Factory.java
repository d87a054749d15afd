/*
 * Supplies RequestCodeCounter objects to Dagger from a PreferenceAccessor provider. get resolves
 * the provider and calls newInstance each time, so each call builds a new counter that starts from
 * the stored request counter. create only stores the provider.
 */
package com.lorroza.android.commerce.push;

import com.lorroza.android.commerce.internal.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestCodeCounter_Factory implements Factory<RequestCodeCounter> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  public RequestCodeCounter_Factory(Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public RequestCodeCounter get() {
    return newInstance(preferenceAccessorProvider.get());
  }

  public static RequestCodeCounter_Factory create(
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new RequestCodeCounter_Factory(preferenceAccessorProvider);
  }

  public static RequestCodeCounter newInstance(PreferenceAccessor preferenceAccessor) {
    return new RequestCodeCounter(preferenceAccessor);
  }
}
