/*
 * Fills a PaymentSettingsFragment's injectable fields from four providers. injectMembers fetches
 * one value from each provider and writes it through a static helper. MvvmFragment_MembersInjector
 * sets the event tracker, and this class sets the other three fields by direct assignment. Those
 * fields must therefore be reachable from this package.
 */
package com.lorroza.android.commerce.pos.settings.payment;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment_MembersInjector;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentSettingsFragment_MembersInjector implements MembersInjector<PaymentSettingsFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ExternalAccountsLinker> externalAccountsLinkerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  /**
   * Stores the providers without calling them, so dependencies are resolved only when a fragment
   * is injected.
   */
  public PaymentSettingsFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.externalAccountsLinkerProvider = externalAccountsLinkerProvider;
    this.schedulerProvider = schedulerProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface; each call makes a new one.
   */
  public static MembersInjector<PaymentSettingsFragment> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    return new PaymentSettingsFragment_MembersInjector(eventTrackerProvider, externalAccountsLinkerProvider, schedulerProvider, posErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PaymentSettingsFragment instance) {
    // The event tracker is set first through MvvmFragment_MembersInjector's static helper. The
    // steps after it then assign this fragment's own fields.
    MvvmFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectExternalAccountsLinker(instance, externalAccountsLinkerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    // Each injectMembers call asks every provider again. Injecting the same fragment twice
    // overwrites all four fields with fresh values.
    injectPosErrorHandler(instance, posErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment.externalAccountsLinker")
  @Named("SquareOAuth")
  public static void injectExternalAccountsLinker(PaymentSettingsFragment instance,
      ExternalAccountsLinker externalAccountsLinker) {
    // Plain field assignment with no null check. Whatever the provider returns, including null,
    // lands in the fragment.
    instance.externalAccountsLinker = externalAccountsLinker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment.schedulerProvider")
  public static void injectSchedulerProvider(PaymentSettingsFragment instance,
      SchedulerProvider schedulerProvider) {
    // Overwrites the fragment's schedulerProvider field directly.
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment.posErrorHandler")
  public static void injectPosErrorHandler(PaymentSettingsFragment instance,
      PosErrorHandler posErrorHandler) {
    // Overwrites the fragment's posErrorHandler field directly.
    instance.posErrorHandler = posErrorHandler;
  }
}
