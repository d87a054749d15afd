/*
 * Builds OrderSortHelper for Dagger from a single SortPreferenceAccessor provider. get() resolves
 * the accessor on each call and passes it to newInstance, create() wraps a provider in a new
 * factory, and newInstance constructs the helper directly.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.internal.SortPreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSortHelper_Factory implements Factory<OrderSortHelper> {
  private final Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider;

  public OrderSortHelper_Factory(Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider) {
    this.sortPreferenceAccessorProvider = sortPreferenceAccessorProvider;
  }

  @Override
  public OrderSortHelper get() {
    // A new helper is built on every call, so any sharing of the accessor depends only on how its
    // provider is scoped.
    return newInstance(sortPreferenceAccessorProvider.get());
  }

  public static OrderSortHelper_Factory create(
      Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider) {
    return new OrderSortHelper_Factory(sortPreferenceAccessorProvider);
  }

  public static OrderSortHelper newInstance(SortPreferenceAccessor sortPreferenceAccessor) {
    return new OrderSortHelper(sortPreferenceAccessor);
  }
}
