/*
 * Fills the injectable fields of an already created ConnectToSquareFragment. injectMembers reads
 * four providers and assigns each result: the event tracker is set through
 * MvvmFragment_MembersInjector.injectEventTracker, while the linker, scheduler provider and error
 * handler are written straight to the fragment's fields by the static helpers below. Those helpers
 * can also be called on their own to set a single field.
 */
package com.lorroza.android.commerce.pos.onboarding.connect;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment_MembersInjector;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ConnectToSquareFragment_MembersInjector implements MembersInjector<ConnectToSquareFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ExternalAccountsLinker> externalAccountsLinkerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  public ConnectToSquareFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.externalAccountsLinkerProvider = externalAccountsLinkerProvider;
    this.schedulerProvider = schedulerProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
  }

  public static MembersInjector<ConnectToSquareFragment> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ExternalAccountsLinker> externalAccountsLinkerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    // Returned as the MembersInjector interface; the providers are stored here and not read until
    // injectMembers runs.
    return new ConnectToSquareFragment_MembersInjector(eventTrackerProvider, externalAccountsLinkerProvider, schedulerProvider, posErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ConnectToSquareFragment instance) {
    // The event tracker goes in first, via the MvvmFragment helper, before the fragment's own
    // fields; each provider is read once per injectMembers call.
    MvvmFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectExternalAccountsLinker(instance, externalAccountsLinkerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectPosErrorHandler(instance, posErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment.externalAccountsLinker")
  @Named("SquareOAuth")
  public static void injectExternalAccountsLinker(ConnectToSquareFragment instance,
      ExternalAccountsLinker externalAccountsLinker) {
    instance.externalAccountsLinker = externalAccountsLinker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment.schedulerProvider")
  public static void injectSchedulerProvider(ConnectToSquareFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Like the other helpers, this overwrites any value already in the field.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment.posErrorHandler")
  public static void injectPosErrorHandler(ConnectToSquareFragment instance,
      PosErrorHandler posErrorHandler) {
    instance.posErrorHandler = posErrorHandler;
  }
}
