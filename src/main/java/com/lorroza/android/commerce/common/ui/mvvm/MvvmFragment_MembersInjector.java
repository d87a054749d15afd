/*
 * Sets the event tracker field of an MvvmFragment from a Dagger provider, in the same way as the
 * dialog fragment injector in this package. The provider is left untouched until injectMembers,
 * which calls get() once per injection and passes the result to injectEventTracker.
 */
package com.lorroza.android.commerce.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmFragment_MembersInjector implements MembersInjector<MvvmFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public MvvmFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<MvvmFragment> create(Provider<EventTracker> eventTrackerProvider) {
    return new MvvmFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(MvvmFragment instance) {
    // Injecting the same fragment twice calls get() again and overwrites the field.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment.eventTracker")
  public static void injectEventTracker(MvvmFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
