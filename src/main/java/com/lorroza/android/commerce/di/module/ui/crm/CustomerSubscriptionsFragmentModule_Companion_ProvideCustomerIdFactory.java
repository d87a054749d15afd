/*
 * Supplies a String customer id by taking a Fragment from fragmentProvider and passing it to
 * CustomerSubscriptionsFragmentModule.Companion.provideCustomerId. Only the fragment provider is
 * held.
 */
package com.lorroza.android.commerce.di.module.ui.crm;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSubscriptionsFragmentModule_Companion_ProvideCustomerIdFactory implements Factory<String> {
  private final Provider<Fragment> fragmentProvider;

  public CustomerSubscriptionsFragmentModule_Companion_ProvideCustomerIdFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The id is read from the fragment again on every call.
    return provideCustomerId(fragmentProvider.get());
  }

  public static CustomerSubscriptionsFragmentModule_Companion_ProvideCustomerIdFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CustomerSubscriptionsFragmentModule_Companion_ProvideCustomerIdFactory(fragmentProvider);
  }

  public static String provideCustomerId(Fragment fragment) {
    // If the Companion returns a null id, a NullPointerException is thrown here so null is never
    // injected.
    return Preconditions.checkNotNullFromProvides(CustomerSubscriptionsFragmentModule.Companion.provideCustomerId(fragment));
  }
}
