/*
 * Fills the injected fields of a BarcodeScannerFragment from two providers: the Bus declared on
 * BusFragment and the fragment's own CommerceEventTracker. The providers are stored at
 * construction, and each injectMembers call asks them for values at that moment, so whether
 * instances are shared depends on how the providers are bound.
 */
package com.lorroza.android.commerce.ui.fragment;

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
    "rawtypes"
})
public final class BarcodeScannerFragment_MembersInjector implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  public BarcodeScannerFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    return new BarcodeScannerFragment_MembersInjector(busProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // The inherited bus field is assigned through BusFragment_MembersInjector.injectBus, before
    // the fragment's own tracker field.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.BarcodeScannerFragment.tracker")
  public static void injectTracker(BarcodeScannerFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }
}
