/*
 * Sets MvvmFragment's EventTracker. The injector keeps a Provider<EventTracker>, and each
 * injectMembers call asks it for a tracker and stores it through injectEventTracker, the annotated
 * static setter that names the target field.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.tracking.EventTracker;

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
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.common.ui.mvvm.MvvmFragment.eventTracker")
  public static void injectEventTracker(MvvmFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
