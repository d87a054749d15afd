/*
 * Fills the router and tracker fields of a PayoutDetailActivity from two providers. The
 * constructor or create stores the providers. Each injectMembers call asks each provider for one
 * value and passes it to a static setter, which assigns the activity's field directly. Those
 * fields must therefore be reachable from this package.
 */
package com.lorroza.android.payments.ui.payout.detail;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.payments.router.Router;
import com.lorroza.android.payments.tracking.PaymentsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutDetailActivity_MembersInjector implements MembersInjector<PayoutDetailActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentsEventTracker> trackerProvider;

  public PayoutDetailActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PayoutDetailActivity> create(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    return new PayoutDetailActivity_MembersInjector(routerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PayoutDetailActivity instance) {
    // Router is assigned before tracker, and each provider is queried once per call, so whether
    // two activities share an instance is up to the provider.
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The static setters can also be called alone to set one field with a value already in hand.
  @InjectedFieldSignature("com.lorroza.android.payments.ui.payout.detail.PayoutDetailActivity.router")
  public static void injectRouter(PayoutDetailActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.payments.ui.payout.detail.PayoutDetailActivity.tracker")
  public static void injectTracker(PayoutDetailActivity instance, PaymentsEventTracker tracker) {
    instance.tracker = tracker;
  }
}
