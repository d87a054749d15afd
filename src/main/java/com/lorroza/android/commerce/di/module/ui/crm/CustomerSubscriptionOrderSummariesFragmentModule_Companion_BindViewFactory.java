/*
 * Supplies the CustomerSubscriptionOrderSummariesContract.View by taking a Fragment from
 * fragmentProvider and passing it to
 * CustomerSubscriptionOrderSummariesFragmentModule.Companion.bindView. The module method is
 * reached through Companion, so the factory stores no module instance, only the fragment provider.
 */
package com.lorroza.android.commerce.di.module.ui.crm;

import androidx.fragment.app.Fragment;

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSubscriptionOrderSummariesFragmentModule_Companion_BindViewFactory implements Factory<CustomerSubscriptionOrderSummariesContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public CustomerSubscriptionOrderSummariesFragmentModule_Companion_BindViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CustomerSubscriptionOrderSummariesContract.View get() {
    // The Fragment is fetched again and bindView runs again on every call, so the factory itself
    // keeps no reference to a view.
    return bindView(fragmentProvider.get());
  }

  public static CustomerSubscriptionOrderSummariesFragmentModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CustomerSubscriptionOrderSummariesFragmentModule_Companion_BindViewFactory(fragmentProvider);
  }

  public static CustomerSubscriptionOrderSummariesContract.View bindView(Fragment fragment) {
    // If the Companion returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CustomerSubscriptionOrderSummariesFragmentModule.Companion.bindView(fragment));
  }
}
