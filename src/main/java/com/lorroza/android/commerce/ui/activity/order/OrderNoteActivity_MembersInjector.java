/*
 * Fills the injected members of OrderNoteActivity: the bus through BusActivity's injector, then
 * the event tracker and the FragmentManager through direct field assignments. The constructor and
 * the create factory only store the providers. Each value is fetched when injectMembers runs, and
 * that has to happen before onCreate uses fragmentManager and before any toolbar tap reaches the
 * tracker.
 */
package com.lorroza.android.commerce.ui.activity.order;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderNoteActivity_MembersInjector implements MembersInjector<OrderNoteActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public OrderNoteActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<OrderNoteActivity> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new OrderNoteActivity_MembersInjector(busProvider, trackerProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(OrderNoteActivity instance) {
    // The order here is bus, tracker, fragment manager. Each get() runs just before its own
    // assignment, so a provider that fails leaves the fields after it unset.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  // This setter can be called on its own to put a different tracker in place, for example when
  // observing the recorded interactions.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.OrderNoteActivity.tracker")
  public static void injectTracker(OrderNoteActivity instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.OrderNoteActivity.fragmentManager")
  public static void injectFragmentManager(OrderNoteActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
