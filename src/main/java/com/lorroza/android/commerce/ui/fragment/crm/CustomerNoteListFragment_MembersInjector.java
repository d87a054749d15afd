/*
 * Fills the four injected fields of a CustomerNoteListFragment: the Bus inherited from
 * BusFragment, the CommerceEventTracker, the CustomerNoteListPresenter and the EventTracker. The
 * providers are stored at construction, and each injectMembers call draws a value from every one
 * of them. Each static inject method writes exactly one field and can also be used on its own with
 * a ready value.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteListPresenter;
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
public final class CustomerNoteListFragment_MembersInjector implements MembersInjector<CustomerNoteListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<CustomerNoteListPresenter> customerNoteListPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CustomerNoteListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerNoteListPresenter> customerNoteListPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.customerNoteListPresenterProvider = customerNoteListPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  // A static factory that matches the constructor; the arguments must be given in the same order,
  // bus first and eventTracker last.
  public static MembersInjector<CustomerNoteListFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerNoteListPresenter> customerNoteListPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CustomerNoteListFragment_MembersInjector(busProvider, trackerProvider, customerNoteListPresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CustomerNoteListFragment instance) {
    // The inherited bus goes in first through BusFragment_MembersInjector, and the fragment's own
    // fields follow in the order they are declared.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomerNoteListPresenter(instance, customerNoteListPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  // Each signature string gives the fully qualified field it writes and must match the field in
  // CustomerNoteListFragment; those fields have package access, which lets this class in the same
  // package assign them directly.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteListFragment.tracker")
  public static void injectTracker(CustomerNoteListFragment instance,
      CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteListFragment.customerNoteListPresenter")
  public static void injectCustomerNoteListPresenter(CustomerNoteListFragment instance,
      CustomerNoteListPresenter customerNoteListPresenter) {
    instance.customerNoteListPresenter = customerNoteListPresenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteListFragment.eventTracker")
  public static void injectEventTracker(CustomerNoteListFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
