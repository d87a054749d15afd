/*
 * Supplies the CustomerSubscriptionsContract.View by taking a Fragment from fragmentProvider and
 * passing it to CustomerSubscriptionsFragmentModule.Companion.bindView. The method is reached
 * through Companion, so the factory stores no module instance, only the fragment provider.
 */
package com.lorroza.android.commerce.di.module.ui.crm;

import androidx.fragment.app.Fragment;

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSubscriptionsFragmentModule_Companion_BindViewFactory implements Factory<CustomerSubscriptionsContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public CustomerSubscriptionsFragmentModule_Companion_BindViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CustomerSubscriptionsContract.View get() {
    // Every get fetches the Fragment again and calls bindView on it.
    return bindView(fragmentProvider.get());
  }

  public static CustomerSubscriptionsFragmentModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CustomerSubscriptionsFragmentModule_Companion_BindViewFactory(fragmentProvider);
  }

  public static CustomerSubscriptionsContract.View bindView(Fragment fragment) {
    // A null View from the Companion causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CustomerSubscriptionsFragmentModule.Companion.bindView(fragment));
  }
}
