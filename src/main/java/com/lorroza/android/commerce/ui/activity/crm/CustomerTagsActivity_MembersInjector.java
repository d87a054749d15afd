/*
 * Sets a CustomerTagsActivity's injected fields. injectMembers takes the bus, tracker and fragment
 * manager from their providers and assigns them in that order, with the bus set through the base
 * activity's injector. create bundles the three providers. Each static inject method sets one
 * field directly, so any field can be set without the others.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerTagsActivity_MembersInjector implements MembersInjector<CustomerTagsActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public CustomerTagsActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<CustomerTagsActivity> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new CustomerTagsActivity_MembersInjector(busProvider, trackerProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(CustomerTagsActivity instance) {
    // The bus belongs to the base class, so BusActivity's injector assigns it before the
    // activity's own fields.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectTracker(CustomerTagsActivity instance, CommerceEventTracker tracker) {
    // Assigns directly to the package-visible tracker field that onBack uses to record the discard
    // view.
    instance.tracker = tracker;
  }

  public static void injectFragmentManager(CustomerTagsActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
