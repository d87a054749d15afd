/*
 * Gives MvvmDialogFragment its ViewModelProvider.Factory and EventTracker. Both providers are
 * captured up front, and injectMembers resolves them one at a time. Each value goes through a
 * static setter that writes the matching field. The InjectedFieldSignature annotations name the
 * exact field each setter writes.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.inventory.legacy.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmDialogFragment_MembersInjector implements MembersInjector<MvvmDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public MvvmDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<MvvmDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new MvvmDialogFragment_MembersInjector(viewModelProviderFactoryProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(MvvmDialogFragment instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    // Runs after the factory is assigned; if this get() throws, the fragment keeps the factory but
    // gets no tracker.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.common.ui.mvvm.MvvmDialogFragment.viewModelProviderFactory")
  public static void injectViewModelProviderFactory(MvvmDialogFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  /**
   * The setters are public and static, so code outside the injection path can assign the field
   * directly, for example with a test double.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.common.ui.mvvm.MvvmDialogFragment.eventTracker")
  public static void injectEventTracker(MvvmDialogFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
