/*
 * Fills the injectable fields of a CustomerProfileFragment from four Dagger providers. The
 * providers are stored once, either by the constructor or through create. Each injectMembers call
 * asks every provider for a value and writes it into the fragment. The bus goes in first through
 * the BusFragment injector, then the commerce tracker, the profile presenter and the event
 * tracker. Each static inject method assigns exactly one field, so a caller can set a single field
 * without going through a provider.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerProfilePresenter;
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
public final class CustomerProfileFragment_MembersInjector implements MembersInjector<CustomerProfileFragment> {
  // Providers are held instead of values so that each injectMembers call gets its objects from
  // get() at that moment; whether the same object comes back every time depends on how the binding
  // is scoped.
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<CustomerProfilePresenter> customerProfilePresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CustomerProfileFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerProfilePresenter> customerProfilePresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.customerProfilePresenterProvider = customerProfilePresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<CustomerProfileFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerProfilePresenter> customerProfilePresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CustomerProfileFragment_MembersInjector(busProvider, trackerProvider, customerProfilePresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CustomerProfileFragment instance) {
    // The bus field is written through the BusFragment injector, not a method of this class, while
    // the remaining three fields use this class's own static methods in the order they are
    // declared.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomerProfilePresenter(instance, customerProfilePresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  // The annotation names the exact field this method writes; the direct assignment compiles only
  // because that field is not private and sits in the same package.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerProfileFragment.tracker")
  public static void injectTracker(CustomerProfileFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerProfileFragment.customerProfilePresenter")
  public static void injectCustomerProfilePresenter(CustomerProfileFragment instance,
      CustomerProfilePresenter customerProfilePresenter) {
    instance.customerProfilePresenter = customerProfilePresenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerProfileFragment.eventTracker")
  public static void injectEventTracker(CustomerProfileFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
