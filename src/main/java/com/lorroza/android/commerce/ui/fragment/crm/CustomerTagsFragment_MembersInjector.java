/*
 * Injects a CustomerTagsFragment by filling fields declared at three levels. The bus goes through
 * the BusFragment injector, the tracker through the CustomerTagsBaseFragment injector, and the tag
 * presenter through this class's own injectCustomerTagPresenter. Three providers are captured at
 * construction, and injectMembers takes one value from each, in that order.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerTagPresenter;
import com.squareup.otto.Bus;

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
public final class CustomerTagsFragment_MembersInjector implements MembersInjector<CustomerTagsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<CustomerTagPresenter> customerTagPresenterProvider;

  public CustomerTagsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerTagPresenter> customerTagPresenterProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.customerTagPresenterProvider = customerTagPresenterProvider;
  }

  public static MembersInjector<CustomerTagsFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerTagPresenter> customerTagPresenterProvider) {
    return new CustomerTagsFragment_MembersInjector(busProvider, trackerProvider, customerTagPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerTagsFragment instance) {
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    // The tracker field belongs to CustomerTagsBaseFragment, so that class's static method writes
    // it; passing a CustomerTagsFragment there compiles only because it is a subtype of that base.
    CustomerTagsBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectCustomerTagPresenter(instance, customerTagPresenterProvider.get());
  }

  // Only the field declared on CustomerTagsFragment itself is written by this class; it is a
  // direct assignment with no null check.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerTagsFragment.customerTagPresenter")
  public static void injectCustomerTagPresenter(CustomerTagsFragment instance,
      CustomerTagPresenter customerTagPresenter) {
    instance.customerTagPresenter = customerTagPresenter;
  }
}
