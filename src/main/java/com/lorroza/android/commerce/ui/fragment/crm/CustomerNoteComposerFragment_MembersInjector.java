/*
 * Fills the three injected fields of a CustomerNoteComposerFragment: the Bus inherited from
 * BusFragment, the CustomerNoteComposerPresenter and the EventTracker. The providers are held from
 * construction and are queried on each injectMembers call. Each static inject method assigns
 * exactly one field and can also be called on its own with a ready value.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteComposerPresenter;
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
public final class CustomerNoteComposerFragment_MembersInjector implements MembersInjector<CustomerNoteComposerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CustomerNoteComposerPresenter> customerNoteComposerPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CustomerNoteComposerFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CustomerNoteComposerPresenter> customerNoteComposerPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.busProvider = busProvider;
    this.customerNoteComposerPresenterProvider = customerNoteComposerPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  // A static factory that matches the constructor and returns the result typed as the
  // MembersInjector interface.
  public static MembersInjector<CustomerNoteComposerFragment> create(Provider<Bus> busProvider,
      Provider<CustomerNoteComposerPresenter> customerNoteComposerPresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CustomerNoteComposerFragment_MembersInjector(busProvider, customerNoteComposerPresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CustomerNoteComposerFragment instance) {
    // The superclass bus is assigned first, through BusFragment_MembersInjector, and the
    // fragment's own fields follow in the order they are declared.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectCustomerNoteComposerPresenter(instance, customerNoteComposerPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  // The signature string gives the fully qualified target field and must match the field in
  // CustomerNoteComposerFragment; that field has package access, which lets this class in the same
  // package assign it directly.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteComposerFragment.customerNoteComposerPresenter")
  public static void injectCustomerNoteComposerPresenter(CustomerNoteComposerFragment instance,
      CustomerNoteComposerPresenter customerNoteComposerPresenter) {
    instance.customerNoteComposerPresenter = customerNoteComposerPresenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteComposerFragment.eventTracker")
  public static void injectEventTracker(CustomerNoteComposerFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
