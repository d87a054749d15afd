/*
 * Fills PaymentListFragment's injected fields from two providers. injectMembers sets the router
 * through the base fragment's injector first, then sets the tracker field. The providers are asked
 * again on every injection, so each fragment instance gets whatever they return at that moment.
 */
package com.lorroza.android.payments.ui.payment.list;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.payments.router.Router;
import com.lorroza.android.payments.tracking.PaymentsEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentListFragment_MembersInjector implements MembersInjector<PaymentListFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentsEventTracker> trackerProvider;

  public PaymentListFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PaymentListFragment> create(Provider<Router> routerProvider,
      Provider<PaymentsEventTracker> trackerProvider) {
    return new PaymentListFragment_MembersInjector(routerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PaymentListFragment instance) {
    // The router belongs to the base class, so BaseFragment's injector sets it. Superclass fields
    // are assigned before this fragment's own field.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Assigns the field directly, so tracker must stay non-private and visible from this package.
  // The annotation records which field this method fills.
  @InjectedFieldSignature("com.lorroza.android.payments.ui.payment.list.PaymentListFragment.tracker")
  public static void injectTracker(PaymentListFragment instance,
      PaymentsEventTracker tracker) {
    instance.tracker = tracker;
  }
}
