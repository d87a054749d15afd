/*
 * Sets the event tracker field of an MvvmDialogFragment from a Dagger provider. create only stores
 * the provider; each injectMembers call resolves it once and passes the result to
 * injectEventTracker, which can also be called directly with a tracker already in hand.
 */
package com.lorroza.android.commerce.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmDialogFragment_MembersInjector implements MembersInjector<MvvmDialogFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public MvvmDialogFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<MvvmDialogFragment> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new MvvmDialogFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(MvvmDialogFragment instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.mvvm.MvvmDialogFragment.eventTracker")
  public static void injectEventTracker(MvvmDialogFragment instance, EventTracker eventTracker) {
    // Plain field write with no null check, so a null tracker is stored as given.
    instance.eventTracker = eventTracker;
  }
}
