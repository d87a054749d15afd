/*
 * Fills the router and tracker fields of a PaymentDetailActivity. The instance method
 * injectMembers() reads one value from each provider and hands it to a static setter, and the
 * static setters can also be called alone with a ready value. Each setter writes straight to a
 * field on the activity, so those fields must be reachable from this package.
 */
package com.lorroza.android.payments.ui.payment.detail;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.payments.router.Router;
import com.lorroza.android.payments.tracking.PaymentsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailActivity_MembersInjector implements MembersInjector<PaymentDetailActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentsEventTracker> trackerProvider;

  public PaymentDetailActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PaymentDetailActivity> create(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    return new PaymentDetailActivity_MembersInjector(routerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PaymentDetailActivity instance) {
    // Router is set before tracker. Neither setter reads the other field, so the order only
    // affects which provider is resolved first.
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.payments.ui.payment.detail.PaymentDetailActivity.router")
  public static void injectRouter(PaymentDetailActivity instance, Router router) {
    instance.router = router;
  }

  /**
   * InjectedFieldSignature names the exact activity field this setter writes.
   */
  @InjectedFieldSignature("com.lorroza.android.payments.ui.payment.detail.PaymentDetailActivity.tracker")
  public static void injectTracker(PaymentDetailActivity instance, PaymentsEventTracker tracker) {
    instance.tracker = tracker;
  }
}
