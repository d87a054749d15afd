/*
 * Fills a PayoutListFragment's router and tracker from two providers each time injectMembers runs.
 * The router goes through the base fragment injector's setter. Only the tracker gets its own
 * setter here, and it writes the field directly.
 */
package com.lorroza.android.payments.ui.payout.list;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.payments.router.Router;
import com.lorroza.android.payments.tracking.PaymentsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutListFragment_MembersInjector implements MembersInjector<PayoutListFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentsEventTracker> trackerProvider;

  public PayoutListFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PayoutListFragment> create(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    return new PayoutListFragment_MembersInjector(routerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PayoutListFragment instance) {
    // Router is set through the base fragment's injector instead of a local setter, and it is set
    // before the tracker.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Static, so a single tracker can be placed on a fragment without building this injector.
  @InjectedFieldSignature("com.lorroza.android.payments.ui.payout.list.PayoutListFragment.tracker")
  public static void injectTracker(PayoutListFragment instance, PaymentsEventTracker tracker) {
    instance.tracker = tracker;
  }
}
