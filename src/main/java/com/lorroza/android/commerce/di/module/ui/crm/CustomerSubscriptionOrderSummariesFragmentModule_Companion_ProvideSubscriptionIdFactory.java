/*
 * Supplies a String subscription id to Dagger by taking a Fragment from fragmentProvider and
 * reading the id through
 * CustomerSubscriptionOrderSummariesFragmentModule.Companion.provideSubscriptionId. Only the
 * fragment provider is held.
 */
package com.lorroza.android.commerce.di.module.ui.crm;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSubscriptionOrderSummariesFragmentModule_Companion_ProvideSubscriptionIdFactory implements Factory<String> {
  private final Provider<Fragment> fragmentProvider;

  public CustomerSubscriptionOrderSummariesFragmentModule_Companion_ProvideSubscriptionIdFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Each call reads the id from the fragment again, so nothing is cached here.
    return provideSubscriptionId(fragmentProvider.get());
  }

  public static CustomerSubscriptionOrderSummariesFragmentModule_Companion_ProvideSubscriptionIdFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CustomerSubscriptionOrderSummariesFragmentModule_Companion_ProvideSubscriptionIdFactory(fragmentProvider);
  }

  public static String provideSubscriptionId(Fragment fragment) {
    // A null id is rejected with a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(CustomerSubscriptionOrderSummariesFragmentModule.Companion.provideSubscriptionId(fragment));
  }
}
