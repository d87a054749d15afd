/*
 * Dagger factory that builds an OrdersFragmentAdapter from a FragmentManager and a list of titled
 * fragments, each taken from its own Provider. Injection code calls create once with the two
 * providers and then calls get whenever an adapter is needed. newInstance lets a caller that
 * already holds resolved values build the adapter without providers.
 */
package com.lorroza.android.commerce.ui.adapter.order;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OrdersFragmentAdapter_Factory implements Factory<OrdersFragmentAdapter> {
  private final Provider<FragmentManager> fragManagerProvider;

  private final Provider<List<OrdersFragmentAdapter.TitledFragment>> fragmentsProvider;

  public OrdersFragmentAdapter_Factory(Provider<FragmentManager> fragManagerProvider,
      Provider<List<OrdersFragmentAdapter.TitledFragment>> fragmentsProvider) {
    this.fragManagerProvider = fragManagerProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public OrdersFragmentAdapter get() {
    // Both providers are read again on every call and a new adapter is built each time. Whether
    // the same manager or list comes back depends on how those providers are scoped, not on this
    // factory.
    return newInstance(fragManagerProvider.get(), fragmentsProvider.get());
  }

  public static OrdersFragmentAdapter_Factory create(
      Provider<FragmentManager> fragManagerProvider,
      Provider<List<OrdersFragmentAdapter.TitledFragment>> fragmentsProvider) {
    return new OrdersFragmentAdapter_Factory(fragManagerProvider, fragmentsProvider);
  }

  public static OrdersFragmentAdapter newInstance(FragmentManager fragManager,
      List<OrdersFragmentAdapter.TitledFragment> fragments) {
    return new OrdersFragmentAdapter(fragManager, fragments);
  }
}
