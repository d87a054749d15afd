/*
 * Fills the injected fields of a BottomSheetContainerFragment. The EventTracker and
 * BottomSheetContainerRouter providers are stored when the injector is built. injectMembers then
 * resolves each provider once and writes the results into the fragment. The event tracker goes in
 * through MvvmFragment's own injector and the router through injectRouter.
 */
package com.lorroza.android.commerce.pos.bottomsheet;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment_MembersInjector;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetContainerFragment_MembersInjector implements MembersInjector<BottomSheetContainerFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<BottomSheetContainerRouter> routerProvider;

  public BottomSheetContainerFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<BottomSheetContainerRouter> routerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BottomSheetContainerFragment> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<BottomSheetContainerRouter> routerProvider) {
    return new BottomSheetContainerFragment_MembersInjector(eventTrackerProvider, routerProvider);
  }

  @Override
  public void injectMembers(BottomSheetContainerFragment instance) {
    // The inherited event-tracker field is written first through the parent class's injector
    // helper, then the router field declared on this fragment.
    MvvmFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static so other injectors can reuse it. It assigns the field directly, so router must be
   * visible to this package, not private.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerFragment.router")
  public static void injectRouter(BottomSheetContainerFragment instance,
      BottomSheetContainerRouter router) {
    instance.router = router;
  }
}
