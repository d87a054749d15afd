/*
 * Injects the one presenter field of a CustomerSubscriptionOrderSummariesFragment. The
 * constructor, or create, stores a single Dagger provider for the summaries contract's Presenter.
 * injectMembers then calls get() on that provider and hands the result to injectPresenter, which
 * assigns it to the fragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract;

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
public final class CustomerSubscriptionOrderSummariesFragment_MembersInjector implements MembersInjector<CustomerSubscriptionOrderSummariesFragment> {
  // Queried on every injection, so the fragment receives whatever instance the presenter binding's
  // scope yields at that time.
  private final Provider<CustomerSubscriptionOrderSummariesContract.Presenter> presenterProvider;

  public CustomerSubscriptionOrderSummariesFragment_MembersInjector(
      Provider<CustomerSubscriptionOrderSummariesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerSubscriptionOrderSummariesFragment> create(
      Provider<CustomerSubscriptionOrderSummariesContract.Presenter> presenterProvider) {
    return new CustomerSubscriptionOrderSummariesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerSubscriptionOrderSummariesFragment instance) {
    // A presenter is fetched and assigned on each call, so injecting the same fragment twice
    // replaces the first presenter with a second one from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  // Plain field assignment with no check, so a null presenter is stored as given; the field must
  // be visible from this package for the assignment to compile.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionOrderSummariesFragment.presenter")
  public static void injectPresenter(CustomerSubscriptionOrderSummariesFragment instance,
      CustomerSubscriptionOrderSummariesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
