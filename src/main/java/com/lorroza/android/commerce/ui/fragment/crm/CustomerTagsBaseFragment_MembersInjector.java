/*
 * Injects the two fields of a CustomerTagsBaseFragment. The event bus is written through the
 * BusFragment injector, and the commerce tracker through injectTracker. Both providers are stored
 * at construction, and every injectMembers call queries them in that order.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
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
public final class CustomerTagsBaseFragment_MembersInjector implements MembersInjector<CustomerTagsBaseFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  public CustomerTagsBaseFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CustomerTagsBaseFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    return new CustomerTagsBaseFragment_MembersInjector(busProvider, trackerProvider);
  }

  @Override
  public void injectMembers(CustomerTagsBaseFragment instance) {
    // The bus field is set through the BusFragment injector, not a method of this class; only the
    // tracker is assigned by this class itself.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Public and static so the injector for CustomerTagsFragment can set this inherited tracker
  // field on its own instances without creating this injector.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerTagsBaseFragment.tracker")
  public static void injectTracker(CustomerTagsBaseFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }
}
