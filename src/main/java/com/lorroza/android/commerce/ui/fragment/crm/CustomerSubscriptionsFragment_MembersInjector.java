/*
 * Injects the presenter of a CustomerSubscriptionsFragment from one Dagger provider. The provider
 * is captured at construction or via create. Each injectMembers call pulls a presenter from it and
 * writes it through injectPresenter.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerSubscriptionsFragment_MembersInjector implements MembersInjector<CustomerSubscriptionsFragment> {
  private final Provider<CustomerSubscriptionsContract.Presenter> presenterProvider;

  public CustomerSubscriptionsFragment_MembersInjector(
      Provider<CustomerSubscriptionsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerSubscriptionsFragment> create(
      Provider<CustomerSubscriptionsContract.Presenter> presenterProvider) {
    return new CustomerSubscriptionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerSubscriptionsFragment instance) {
    // get() runs here rather than at construction, so the presenter is resolved when the fragment
    // is injected, not when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly without checking for null; the field has to be non-private and in
  // this package for this to compile.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionsFragment.presenter")
  public static void injectPresenter(CustomerSubscriptionsFragment instance,
      CustomerSubscriptionsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
